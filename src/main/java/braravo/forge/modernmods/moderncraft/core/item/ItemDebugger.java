/*
 * Provides a debugging item and a static report helper. Given a player, a side and a tile, the
 * helper logs the tile's class and, for machine tiles, the attached machine's class. It then sends
 * the player the energy stored against the capacity on that side.
 */
package braravo.forge.modernmods.moderncraft.core.item;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;
import braravo.forge.modernmods.moderncraft.api.capability.IModernEnergyCapability;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;
import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IBlockAccess;

/**
 * Debugging item.
 *
 */
public class ItemDebugger extends Item{

	public ItemDebugger(){

	}

	@Override
	public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player){
		return true;
	}

	//things to debug:
	public static void onDebug(EntityPlayer player, EnumFacing side, TileEntity tile){
		if(tile == null){
			ModernCraftCore.dbgLog.warning("Tile was null!");
			return;
		}

		ModernCraftCore.dbgLog.info("Tile class:" + tile.getClass().getName());

		if(tile instanceof TileEntityModernElectric){
			IModernMachineElectric machine = ((TileEntityModernElectric)tile).getMachine();
			// A machine tile with no machine ends the report here, so no energy line is sent for
			// it.
			if(machine == null){
				ModernCraftCore.dbgLog.warning("Machine was null!");
				return;
			}

			ModernCraftCore.dbgLog.info("Machine class:" + machine.getClass().getName());
		}

		// This check runs for any tile, not only machine tiles; for example, 40 of 100 gives the
		// player "Energy[<side>]: 40/100".
		if(tile.hasCapability(ModernCapabilities.ENERGY,side)){
			IModernEnergyCapability energy = tile.getCapability(ModernCapabilities.ENERGY, side);
			
			player.func_145747_a(new TextComponentString("Energy[" + side + "]: " + energy.getEnergy() + "/" + energy.getEnergyCapacity()));
		}
	}
}
