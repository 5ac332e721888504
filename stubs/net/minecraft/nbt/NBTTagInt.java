// Stand-in for Minecraft's int NBT tag (type 3).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive{
	private int data;

	public NBTTagInt(int data){
		this.data = data;
	}

	public byte getId(){
		return 3;
	}

	void write(DataOutput out) throws IOException{
		out.writeInt(data);
	}

	/**
	 * Unlike the game's read, no size tracker limits this one.
	 */
	void read(DataInput in) throws IOException{
		data = in.readInt();
	}

	public int getInt(){
		return data;
	}

	public double getDouble(){
		return data;
	}
}
