// Stand-in for Minecraft's NBT tag base: typed tags that write and read themselves in the NBT binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase{
	public abstract byte getId();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	static NBTBase create(byte id){
		switch(id){
			case 3: return new NBTTagInt(0);
			case 6: return new NBTTagDouble(0);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			default: throw new IllegalArgumentException("Unknown NBT tag type " + id);
		}
	}
}
