// Stand-in for Minecraft's string NBT tag (type 8).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase{
	private String data;

	public NBTTagString(String data){
		// Null is not refused here, unlike Minecraft.
		this.data = data;
	}

	public byte getId(){
		return 8;
	}

	void write(DataOutput out) throws IOException{
		out.writeUTF(data);
	}

	void read(DataInput in) throws IOException{
		data = in.readUTF();
	}

	public String getString(){
		return data;
	}
}
