/*
 * Objects that write their state to an NBT compound and read it back.
 */
package braravo.forge110.modernmods.moderncraft.core;

import net.minecraft.nbt.NBTTagCompound;

public interface ISaveableNBT {
	NBTTagCompound writeToNBT(NBTTagCompound nbt);

	void readFromNBT(NBTTagCompound nbt);
}
