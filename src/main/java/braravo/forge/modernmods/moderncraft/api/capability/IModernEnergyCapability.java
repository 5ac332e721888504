package braravo.forge.modernmods.moderncraft.api.capability;

import braravo.forge.modernmods.moderncraft.api.ModernEnergyNet;

/**
 * An interface for caps that want to hook into the energy net.
 */
public interface IModernEnergyCapability{
	public ModernEnergyNet getParent();
	public void setParent(ModernEnergyNet to);
	/**
	 * Adds energy to this sink, or only simulates it if doAdd is false.
	 * 
	 * @param val to be added
	 * @return val clamped between 0 and this sink's capacity, minus its current
	 *         stored amount
	 */
	public double addEnergy(double val, boolean doAdd);
	/**
	 * Takes up to val out of this source, or only simulates it if doRemove is false; returns the
	 * amount actually removed, never more than what is stored.
	 */
	public double removeEnergy(double val, boolean doRemove);
	public double getEnergy();
	public double getEnergyCapacity();
	public void setEnergy(double energy);
	public boolean canReceiveEnergy();
	public boolean canProvideEnergy();
	public boolean canConnect(IModernEnergyCapability to);
}
