// Stand-in for the optional mod CommonCapabilities: its wrench capability, which that mod registers when it loads.
package org.cyclops.commoncapabilities.capability.wrench;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import org.cyclops.commoncapabilities.api.capability.wrench.DefaultWrench;
import org.cyclops.commoncapabilities.api.capability.wrench.IWrench;

public class WrenchConfig{
	@CapabilityInject(IWrench.class)
	public static Capability<IWrench> CAPABILITY = null;

	/** That mod's own loading step: a wrench has nothing to save. */
	public static void register(){
		CapabilityManager.INSTANCE.register(IWrench.class, new Capability.IStorage<IWrench>(){
			public NBTBase writeNBT(Capability<IWrench> capability, IWrench instance, EnumFacing side){
				return null;
			}

			public void readNBT(Capability<IWrench> capability, IWrench instance, EnumFacing side, NBTBase nbt){
			}
		}, DefaultWrench::new);
	}
}
