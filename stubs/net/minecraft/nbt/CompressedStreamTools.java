// Stand-in for Minecraft's NBT file codec: one named root compound, gzip-compressed; the stream handed in is closed.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools{
	/** writeCompressed */
	public static void func_74799_a(NBTTagCompound nbt, OutputStream os) throws IOException{
		try(DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os)))){
			out.writeByte(nbt.getId());
			out.writeUTF("");
			nbt.write(out);
		}
	}

	/** readCompressed */
	public static NBTTagCompound func_74796_a(InputStream is) throws IOException{
		try(DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is)))){
			if(in.readByte() != 10)
				throw new IOException("Root tag must be a named compound tag");
			in.readUTF();
			NBTTagCompound nbt = new NBTTagCompound();
			// Reads only tag types 3, 6, 8, 9 and 10 and throws on others; Minecraft reads every
			// NBT type.
			nbt.read(in);
			return nbt;
		}
	}
}
