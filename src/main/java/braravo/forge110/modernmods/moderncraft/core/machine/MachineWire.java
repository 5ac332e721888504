/*
 * Wire machine with zero capacity that never receives or provides energy, so it serves only to
 * link neighbours and merge their nets.
 */
package braravo.forge110.modernmods.moderncraft.core.machine;

import net.minecraft.util.EnumFacing;

/**
 * Basic wire implementation.
 */
public class MachineWire extends MachineModernElectric{

	public MachineWire(){
		this.maxCapacity = 0;
	}
	
	@Override
	public boolean canReceiveEnergy(EnumFacing dir){
		return false;
	}

	@Override
	public boolean canProvideEnergy(EnumFacing dir){
		return false;
	}

	@Override
	protected boolean isActiveProvider() {
		return false;
	}
}
