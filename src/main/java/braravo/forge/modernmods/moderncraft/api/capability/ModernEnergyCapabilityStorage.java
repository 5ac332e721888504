/*
 * Saves an energy capability's stored amount as a double under the "buffer" key of a new
 * NBTTagCompound. On load it reads that key back and passes the value through setEnergy.
 */
package braravo.forge.modernmods.moderncraft.api.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class ModernEnergyCapabilityStorage implements Capability.IStorage<IModernEnergyCapability>{
	@Override
	public void readNBT(Capability<IModernEnergyCapability> capability, IModernEnergyCapability instance, EnumFacing side, NBTBase nbt){
		// The cast assumes the tag is a compound like the one writeNBT produces.
		double energy = ((NBTTagCompound)nbt).func_74769_h("buffer"); //provides 0 as a default
		instance.setEnergy(energy);
	}
	
	@Override
	public NBTBase writeNBT(Capability<IModernEnergyCapability> capability, IModernEnergyCapability instance, EnumFacing side){
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74780_a("buffer", instance.getEnergy());
		return nbt;
	}
}
