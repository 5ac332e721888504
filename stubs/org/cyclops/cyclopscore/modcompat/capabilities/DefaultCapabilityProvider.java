// Stand-in for the optional mod CyclopsCore: a provider of one capability instance.
package org.cyclops.cyclopscore.modcompat.capabilities;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class DefaultCapabilityProvider<C> implements ICapabilityProvider{
	protected final Capability<C> capability;
	protected final C instance;

	public DefaultCapabilityProvider(Capability<C> capability, C instance){
		this.capability = capability;
		this.instance = instance;
	}

	public boolean hasCapability(Capability<?> capability, EnumFacing facing){
		return capability != null && capability == this.capability;
	}

	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing){
		return hasCapability(capability, facing) ? (T)instance : null;
	}
}
