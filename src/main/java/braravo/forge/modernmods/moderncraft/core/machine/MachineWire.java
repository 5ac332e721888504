/*
 * A machine that neither provides nor receives energy on any side but still links to neighbors and
 * merges their nets, built on ModernEnergyCapabilityImpl(0).
 */
package braravo.forge.modernmods.moderncraft.core.machine;

import braravo.forge.modernmods.moderncraft.api.capability.ModernEnergyCapabilityImpl;

import net.minecraft.util.EnumFacing;

public class MachineWire extends MachineModernElectric{
	public MachineWire(){
		super(new ModernEnergyCapabilityImpl(0));
	}

	@Override
	protected boolean isActiveProvider(){
		return false;
	}

	@Override
	public boolean canReceiveEnergy(EnumFacing location){
		return false;
	}

	@Override
	public boolean canProvideEnergy(EnumFacing location){
		return false;
	}

}
