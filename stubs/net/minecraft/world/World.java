// Stand-in for Minecraft's World: blocks and tiles by position (air elsewhere), block updates, the tile tick and the items dropped.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess{
	/** isRemote: true in the client's world */
	public final boolean field_72995_K;
	/** provider */
	public final WorldProvider field_73011_w;
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
	private World client;
	/** The items dropped in this world, in order. */
	public final List<ItemStack> drops = new ArrayList<>();

	public World(boolean remote, int dimension){
		this.field_72995_K = remote;
		this.field_73011_w = new WorldProvider(dimension);
	}

	/** The client's world that is sent each block change of this one, as the host's block sync does. */
	public void syncTo(World client){
		this.client = client;
	}

	public TileEntity func_175625_s(BlockPos pos){
		return tiles.get(pos);
	}

	public IBlockState func_180495_p(BlockPos pos){
		return blocks.getOrDefault(pos, Blocks.AIR.func_176223_P());
	}

	/** setBlockState: the old tile goes, the new block's tile is made, then onBlockAdded, then the six neighbours are told. */
	public boolean func_175656_a(BlockPos pos, IBlockState state){
		TileEntity old = tiles.remove(pos);
		if(old != null)
			old.func_145843_s();
		Block block = state.func_177230_c();
		if(block == Blocks.AIR)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if(block.hasTileEntity(state))
			setTileEntity(pos, block.createTileEntity(this, state));
		block.func_176213_c(this, pos, state);
		for(EnumFacing facing : EnumFacing.values()){
			BlockPos adj = pos.func_177972_a(facing);
			IBlockState adjState = func_180495_p(adj);
			adjState.func_177230_c().func_189540_a(adjState, this, adj, block, pos);
		}
		if(client != null)
			client.func_175656_a(pos, state);
		return true;
	}

	public void setTileEntity(BlockPos pos, TileEntity te){
		te.setWorld(this);
		te.setPos(pos);
		tiles.put(pos, te);
		te.onLoad();
	}

	public List<TileEntity> loadedTiles(){
		return new ArrayList<>(tiles.values());
	}

	/** One tick: update() on every ticking tile. */
	public void tick(){
		for(TileEntity te : loadedTiles())
			if(te instanceof ITickable && !te.func_145837_r())
				((ITickable)te).func_73660_a();
	}
}
