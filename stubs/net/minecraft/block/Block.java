// Stand-in for Minecraft's Block: the members the mod overrides or calls, with the host's defaults.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>{
	/** fullBlock */
	protected boolean field_149787_q = true;
	protected final Material material;
	protected final BlockStateContainer blockState;
	private CreativeTabs creativeTab;
	private String unlocalizedName;

	/**
	 * The game sets fullBlock here from the default state's isOpaqueCube; this stub leaves it true
	 * whatever isOpaqueCube returns.
	 */
	public Block(Material material){
		this.material = material;
		this.blockState = func_180661_e();
	}

	/** createBlockState */
	protected BlockStateContainer func_180661_e(){
		return new BlockStateContainer(this);
	}

	/** getDefaultState */
	public final IBlockState func_176223_P(){
		// Always the container's base state, while the game returns whatever setDefaultState
		// stored; a state set through setDefaultState is never seen here.
		return blockState.getBaseState();
	}

	public boolean hasTileEntity(IBlockState state){
		return false;
	}

	public TileEntity createTileEntity(World world, IBlockState state){
		return null;
	}

	/** isFullCube */
	public boolean func_149686_d(IBlockState state){
		return true;
	}

	/** isOpaqueCube */
	public boolean func_149662_c(IBlockState state){
		return true;
	}

	/** getRenderType */
	public EnumBlockRenderType func_149645_b(IBlockState state){
		return EnumBlockRenderType.MODEL;
	}

	/** onBlockActivated */
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ){
		return false;
	}

	/** onBlockAdded */
	public void func_176213_c(World world, BlockPos pos, IBlockState state){
	}

	/** neighborChanged */
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block changed, BlockPos fromPos){
	}

	/** damageDropped */
	public int func_180651_a(IBlockState state){
		return 0;
	}

	/** harvestBlock: the block broken by the player (its tile already gone from the world) drops its item with damageDropped */
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack){
		// Unlike the game, there are no stats, exhaustion, silk touch or fortune: the stack is
		// ignored and exactly one item drops, with meta from damageDropped.
		world.drops.add(new ItemStack(Item.getItemFromBlock(this), 1, func_180651_a(state)));
	}

	/** getActualState */
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos){
		return state;
	}

	/** getMetaFromState */
	public int func_176201_c(IBlockState state){
		return 0;
	}

	/** isReplaceable */
	public boolean func_176200_f(IBlockAccess world, BlockPos pos){
		return material.isReplaceable();
	}

	/** setUnlocalizedName */
	public Block func_149663_c(String name){
		unlocalizedName = name;
		return this;
	}

	/** setCreativeTab */
	public Block func_149647_a(CreativeTabs tab){
		creativeTab = tab;
		return this;
	}

	public CreativeTabs getCreativeTab(){
		return creativeTab;
	}
}
