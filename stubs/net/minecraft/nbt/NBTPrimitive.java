// Stand-in for Minecraft's numeric NBT tag base.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase{
	public abstract int getInt();

	public abstract double getDouble();
}
