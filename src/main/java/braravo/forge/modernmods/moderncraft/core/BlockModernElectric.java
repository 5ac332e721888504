/*
 * Provides one block type for every electric machine: each placement gets a
 * TileEntityModernElectric, and the actual machine lives inside that tile. propMachine is never
 * stored in metadata. func_176221_a rebuilds it from the registry id of the tile's machine, and
 * func_180657_a copies the tile's id into the state before handing on to the parent. Two
 * overridden world callbacks both call update, which asks the machine to schedule a connection
 * refresh, on the server only.
 */
package braravo.forge.modernmods.moderncraft.core;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;
import braravo.forge.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockModernElectric extends BlockAbstractModernMachine{
	/**
	 * Not assigned in this class, yet the state container, the drop value and the rebuilt state
	 * all read it.
	 */
	public static PropertyInteger propMachine;
	
	public BlockModernElectric(Material mat){
		super(mat);
		this.field_149787_q = false;
	}
	
	/**
	 * Each block gets a fresh tile, and every other method here reaches the machine through that
	 * tile's getMachine, which may return null.
	 */
	public TileEntity createTileEntity(World world, IBlockState state){
		return new TileEntityModernElectric();
	}
	
	/**
	 * Both callbacks refresh connections first and then hand on to the parent.
	 */
	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state){
		update(world, pos);
		super.func_176213_c(world, pos, state);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos){
		update(worldIn, pos);
		super.func_189540_a(state, worldIn, pos, blockIn, fromPos);
	}
	
	/**
	 * Re-check the connections against this machine.
	 */
	private void update(World world, BlockPos pos){
		if(world.field_72995_K){
			return;
		}else{
			// The cast relies on createTileEntity having put a TileEntityModernElectric at this
			// position.
			TileEntityModernElectric tme = (TileEntityModernElectric)world.func_175625_s(pos);
			IModernMachineElectric mmt = tme.getMachine();
			if(mmt != null){
				mmt.scheduleUpdateConnections();
			}
		}
	}
	
	/**
	 * Reads the machine id from the state and falls back to 0 if the state map holds no
	 * propMachine entry.
	 */
	@Override
	public int func_180651_a(IBlockState state){
		return (Integer)state.func_177228_b().getOrDefault(propMachine, 0);
	}
	
	@Override
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack){
		// The stored state saves as metadata 0, so the dropped machine id is taken from the tile.
		if(te instanceof TileEntityModernElectric && ((TileEntityModernElectric)te).getMachine() != null){
			state = state.func_177226_a(propMachine, ((TileEntityModernElectric)te).machineID());
		}
		super.func_180657_a(world, player, pos, state, te, stack);
	}
	
	/**
	 * Starts from the parent's state and sets propMachine to the registry id of the tile's machine
	 * class; with no tile or no machine, the property keeps whatever the parent state had.
	 */
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos){
		IBlockState st = super.func_176221_a(state, worldIn, pos);
		TileEntity te = worldIn.func_175625_s(pos);
		if(te != null && te instanceof TileEntityModernElectric){
			TileEntityModernElectric tme = (TileEntityModernElectric)te;
			if(tme.getMachine() != null){
				int id = ModernMachineRegistry.inst.idOf(tme.getMachine().getClass());
				st = st.func_177226_a(propMachine, id);
			}
		}
		return st;
	}
	
	/**
	 * Every state maps to metadata 0, so the machine id is never kept in block data and must be
	 * rebuilt from the tile.
	 */
	@Override
	public int func_176201_c(IBlockState state){
		return 0;
	}
	
	@Override
	protected BlockStateContainer func_180661_e(){
		return new BlockStateContainer(this, new IProperty[]{propMachine});
	}
}
