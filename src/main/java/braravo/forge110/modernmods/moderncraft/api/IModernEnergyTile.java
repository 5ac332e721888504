package braravo.forge110.modernmods.moderncraft.api;

import javax.vecmath.Vector4d;

import net.minecraft.util.EnumFacing;

/**
 * ModernEnergyNet always passes a null side to these methods, so implementations must accept null.
 */
public interface IModernEnergyTile {

	/**
	 * @return the currently set parent net
	 */
	public ModernEnergyNet getParent();

	/**
	 * Sets the parent net of this tile, modifying it's energy sending behavior.
	 * 
	 * @param net
	 *            the net to send energy to.
	 * @return this.
	 */
	public IModernEnergyTile setParent(ModernEnergyNet net);

	/**
	 * Adds energy to the energy buffer.
	 * 
	 * @param side
	 *            will always be null. This is to preserve compatibility with
	 *            side sensitive machines.
	 * @param amount
	 *            the amount to add
	 * @param doAdd
	 *            if the change is actually executed
	 * @return the change in energy
	 */
	public double addEnergy(EnumFacing side, double amount, boolean doAdd);

	/**
	 * Removes energy from the energy buffer.
	 * 
	 * @param side
	 *            will always be null. This is to preserve compatibility with
	 *            side sensitive machines.
	 * @param amount
	 *            the amount to remove
	 * @param doRemove
	 *            if the change is actually executed
	 * @return the change in energy
	 */
	public double removeEnergy(EnumFacing side, double amount, boolean doRemove);

	/**
	 * @param side
	 *            will always be null. This is to preserve compatibility with
	 *            side sensitive machines.
	 * @return the current energy in this machine
	 */
	public double getEnergy(EnumFacing side);

	/**
	 * @param side
	 *            will always be null. This is to preserve compatibility with
	 *            side sensitive machines.
	 * @return the maximum energy in this machine
	 */
	public double getEnergyCapacity(EnumFacing side);

	/**
	 * x, y and z hold the block position and w the dimension id. The net saves each as an int and
	 * later reloads the tile from these values.
	 */
	public Vector4d getTilePos();
}
