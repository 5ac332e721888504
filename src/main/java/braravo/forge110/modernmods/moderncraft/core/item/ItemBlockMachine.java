/*
 * Item form of the machine block, where each stack's damage value is a machine ID from
 * ModernMachineRegistry. forMachine builds such stacks, and the creative list holds one stack per
 * registered ID. Using the item on a block face builds a machine instance from that ID by
 * reflection. It then places the machine block beside the clicked face and hands the machine to
 * the new tile entity. The display key is built from the registry's name and tier for the same ID.
 */
package braravo.forge110.modernmods.moderncraft.core.item;

import braravo.forge110.modernmods.moderncraft.api.IModernEnergyTile;
import braravo.forge110.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge110.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge110.modernmods.moderncraft.core.machine.MachineModernElectric;
import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlockMachine extends ItemBlock{

	public ItemBlockMachine(){
		super(ModernCraftCore.blockMachine);
	}
	
	/**
	 * The ID is stored as the stack's damage value, which later reads of the stack take back as
	 * the machine ID.
	 */
	public static ItemStack forMachine(String mName, int qty){
		return new ItemStack(ModernCraftCore.itemMachine, qty, ModernMachineRegistry.inst.idOf(mName));
	}
	
	public static ItemStack forMachine(String mName){
		return forMachine(mName, 1);
	}
	
    /**
     * The placement target is the block touching the clicked face, not the clicked block itself.
     */
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
        int dmg = stack.func_77952_i();
        BlockPos newPos = pos.func_177972_a(facing);
        // The machine is built before the target is checked, so its constructor runs even when
        // placement then fails.
        MachineModernElectric machine = createMachine(dmg);
        // Placement needs both a replaceable target block and a machine class registered under the
        // ID; otherwise the stack is left untouched.
        if(world.func_180495_p(newPos).func_177230_c().func_176200_f(world, newPos) && machine != null){
            if(!world.func_175656_a(newPos, ModernCraftCore.blockMachine.func_176223_P())){
                return EnumActionResult.FAIL;
            }
            // Relies on the machine block having just created a TileEntityModernElectric at
            // newPos; the machine is attached only after the block exists.
            TileEntityModernElectric te = (TileEntityModernElectric) world.func_175625_s(newPos);
            te.setMachine(machine);
            // One item is used per successful placement.
            --stack.field_77994_a;
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }
    
    public String func_77667_c(ItemStack stack){
        return getMachineName(stack.func_77952_i());
    }
    
    /**
     * For example, name "press" with tier 2 gives "machine_press.tier2", and tier 0 gives plain
     * "machine_press".
     */
    public static String getMachineName(int id){
    	int tier = ModernMachineRegistry.inst.getMachineTier(id);
    	return "machine_"+ModernMachineRegistry.inst.getMachineName(id)+(tier > 0? ".tier"+tier: "");
    }
    
    public void func_150895_a(Item item, CreativeTabs tab, List list){
    	for(int x : ModernMachineRegistry.inst.getRegisteredIds()){
    		list.add(new ItemStack(this, 1, x));
    	}
    }
    
    @SuppressWarnings("unchecked")
	public static <T extends IModernEnergyTile> T createMachine(int id){
    	Class cls = ModernMachineRegistry.inst.getMachine(id);
    	if(cls == null){
    		return null;
    	}
    	try {
			return (T) cls.newInstance();
		} catch (Exception e) {
			ModernCraftCore.dbgLog.severe("Couldn't instantiate machine ID "+id+" ("+cls.getName()+"), because: "+e.getClass()+" : "+e.getMessage());
			e.printStackTrace();
			return null;
		}
    }
}
