/*
 * Debug item that logs the class of an energy tile and of the machine it holds. It then sends the
 * player a chat line with the tile's stored energy over its capacity.
 */
package braravo.forge110.modernmods.moderncraft.core.item;

import braravo.forge110.modernmods.moderncraft.api.IModernEnergyTile;
import braravo.forge110.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge110.modernmods.moderncraft.core.machine.IMachineElectric;
import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IBlockAccess;

/**
 * The debugger, made for testing the moderncraft api and debugging it
 *
 */

public class ItemDebugger extends Item{
	/**
	 * Returning true lets a sneaking player's click still reach the block under it.
	 */
	public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player){
        return true;
    }
    
    /**
     * A null tile, or an electric container with no machine, only logs a warning and sends no chat
     * line. Energy is queried with a null facing, so the tile must accept null there.
     */
    public static void onDebug(EntityPlayer player, IModernEnergyTile tile){
    	if(tile == null){
    		ModernCraftCore.dbgLog.warning("Tile was null!");
    		return;
    	}
    	ModernCraftCore.dbgLog.info("Tile class:"+tile.getClass().getName());
    	if(tile instanceof TileEntityModernElectric){
    		IMachineElectric machine = ((TileEntityModernElectric)tile).getMachine();
    		if(machine == null){
        		ModernCraftCore.dbgLog.warning("Machine was null!");
        		return;
        	}
    		ModernCraftCore.dbgLog.info("Machine class:"+machine.getClass().getName());
    	}
    	player.func_146105_b(new TextComponentString("Energy: "+tile.getEnergy(null)+"/"+tile.getEnergyCapacity(null)));
    }
}
