// Stand-in for Minecraft's double NBT tag (type 6).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive{
	private double data;

	public NBTTagDouble(double data){
		this.data = data;
	}

	public byte getId(){
		return 6;
	}

	void write(DataOutput out) throws IOException{
		out.writeDouble(data);
	}

	/**
	 * Unlike the game's read, no size tracker limits this one.
	 */
	void read(DataInput in) throws IOException{
		data = in.readDouble();
	}

	public int getInt(){
		return (int)Math.floor(data);
	}

	public double getDouble(){
		return data;
	}
}
