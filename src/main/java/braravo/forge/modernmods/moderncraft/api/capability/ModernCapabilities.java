/*
 * Registers the energy and wrench capabilities with Forge's CapabilityManager. Energy gets an NBT
 * storage and a default implementation class, while wrenching gets a storage that writes and reads
 * nothing. Forge fills the injected ENERGY and WRENCHABLE fields when the capability is
 * registered, so they stay null until init has run.
 */
package braravo.forge.modernmods.moderncraft.api.capability;

import braravo.forge.modernmods.moderncraft.api.IModernWrenchable;

import java.util.concurrent.Callable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class ModernCapabilities{
	@CapabilityInject(IModernEnergyCapability.class)
	public static Capability<IModernEnergyCapability> ENERGY = null;
	public static Capability.IStorage<IModernEnergyCapability> STORAGE_ENERGY = 
			new ModernEnergyCapabilityStorage();
	
	@CapabilityInject(IModernWrenchable.class)
	public static Capability<IModernWrenchable> WRENCHABLE = null;
	/**
	 * Must run once during mod setup, before any code reads ENERGY or WRENCHABLE.
	 */
	public static void init(){
		CapabilityManager.INSTANCE.register(IModernEnergyCapability.class, STORAGE_ENERGY, ModernEnergyCapabilityImpl.class);
		
		
		// The wrenchable capability keeps no saved state: writeNBT yields no tag and readNBT
		// ignores its input.
		Capability.IStorage<IModernWrenchable> wrenchStorage = new Capability.IStorage<IModernWrenchable>(){
			@Override
			public NBTBase writeNBT(Capability<IModernWrenchable> capability, IModernWrenchable instance, EnumFacing side){
				return null;
			}
			@Override
			public void readNBT(Capability<IModernWrenchable> capability, IModernWrenchable instance, EnumFacing side, NBTBase nbt){
				
			}
		};
		
		Callable<IModernWrenchable> wrenchFactory = new Callable<IModernWrenchable>(){
			@Override
			public IModernWrenchable call() throws Exception{
				return null;
			}
		};
		
		CapabilityManager.INSTANCE.register(IModernWrenchable.class, wrenchStorage, wrenchFactory);
	}
}
