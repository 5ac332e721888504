/*
 * Provides the item form of the machine block, where a stack's metadata is a machine's registry
 * id. forMachine turns a machine name into such a stack, and the item's name and its creative tab
 * stacks come from the registry. Placement reads the id back from the held stack, builds the
 * machine object, sets the block state and attaches the machine to the new tile entity.
 */
package braravo.forge.modernmods.moderncraft.core.item;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;
import braravo.forge.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge.modernmods.moderncraft.core.BlockModernElectric;
import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge.modernmods.moderncraft.core.machine.MachineModernElectric;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;
import braravo.util.CollectionUtils;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlockMachine extends ItemBlock{

	public ItemBlockMachine(){
		// This reads ModernCraftCore.blockMachine at construction, so it must be created after
		// that block.
		super(ModernCraftCore.blockMachine);
	}

	public static ItemStack forMachine(String name, int qty){
		// The metadata is the id the registry gives the name, so this only works once the registry
		// holds its machines.
		return new ItemStack(ModernCraftCore.itemMachine, qty, ModernMachineRegistry.inst.idOf(name));
	}

	public static ItemStack forMachine(String name){
		return forMachine(name, 1);
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer playerIn, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
		// The value read from the held stack with func_77952_i is used as the machine id for both
		// the machine class and the block property.
		int dmg = playerIn.func_184586_b(hand).func_77952_i();

		//check place pos
		BlockPos newPos = pos.func_177972_a(facing);
		// The machine is built before placing anything, so an id with no class fails without
		// changing the world.
		MachineModernElectric machine = createMachine(dmg);
		// Placement fails when the block at the neighbouring position fails func_176200_f there,
		// or when the id has no machine.
		if(!world.func_180495_p(newPos).func_177230_c().func_176200_f(world, newPos) || machine == null){
			return EnumActionResult.FAIL;//cannot place then
		}

		//place default one
		if(!world.func_175656_a(newPos, ModernCraftCore.blockMachine.func_176223_P().func_177226_a(BlockModernElectric.propMachine, dmg))){
			return EnumActionResult.FAIL;
		}

		//get tile entity, set machine (the same for all :D)
		TileEntityModernElectric te = (TileEntityModernElectric)world.func_175625_s(newPos);
		te.setMachine(machine);
		machine.scheduleUpdateConnections();
		playerIn.func_184586_b(hand).func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}

	@Override
	public String func_77667_c(ItemStack is){
		return getMachineName(is.func_77952_i());
	}

	public static String getMachineName(int id){
		int tier = ModernMachineRegistry.inst.getMachineTier(id);
		// Example: a machine named "wire" with tier 2 gives "machine_wire.tier2"; a tier of 0 or
		// below adds nothing, giving "machine_wire".
		return "machine_" + ModernMachineRegistry.inst.getMachineName(id) + (tier > 0 ? ".tier" + tier : "");
	}

	//this is done through meta
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list){
		if(CollectionUtils.contains(this.getCreativeTabs(), tab)){
			// One stack is listed per registered id.
			for(int x: ModernMachineRegistry.inst.getRegisteredIds()){
				list.add(new ItemStack(this, 1, x));
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static <T extends IModernMachineElectric> T createMachine(int id){
		Class cls = ModernMachineRegistry.inst.getMachine(id);
		if(cls == null){
			return null;
		}

		try{
			return (T)cls.newInstance();
		}catch(Exception e){
			ModernCraftCore.dbgLog.severe("Couldn't instantiate machine ID " + id + " (" + cls.getName() + "), because: " + e.getClass() + " : " + e.getMessage());
			e.printStackTrace();
			return null;
		}
	}
}
