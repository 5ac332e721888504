package braravo.forge110.modernmods.moderncraft.api;

import net.minecraft.util.EnumFacing;

/**
 * Implemented by machines that interact with the energy grid. This will link
 * the machine should it already interact with the energy grid by itself.
 * 
 */
public interface IModernMachineTile extends IModernEnergyTile, IModernConnector {

	/**
	 * Returns if this machine can receive power on this side.
	 *
	 * @param side
	 *            the side to check
	 * @return if power may be added to this side
	 */
	public boolean canReceiveEnergy(EnumFacing side);

	/**
	 * Returns if this machine can provide power on this side.
	 *
	 * @param side
	 *            the side to check
	 * @return if power may be pulled from this side
	 */
	public boolean canProvideEnergy(EnumFacing side);
}
