// Stand-in for Minecraft's compound NBT tag (type 10): named tags; a missing key reads as 0 or an empty tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase{
	/**
	 * Keeps insertion order, so tags are written in the order they were set; Minecraft's compound
	 * uses a hash map with no set order.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();

	public byte getId(){
		return 10;
	}

	public boolean hasKey(String key){
		return tags.containsKey(key);
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase tag){
		// No null check here; Minecraft refuses a null tag with IllegalArgumentException.
		tags.put(key, tag);
	}

	/** getTag */
	public NBTBase func_74781_a(String key){
		return tags.get(key);
	}

	/** setInteger */
	public void func_74768_a(String key, int value){
		tags.put(key, new NBTTagInt(value));
	}

	/** getInteger */
	public int func_74762_e(String key){
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive)tag).getInt() : 0;
	}

	/** setDouble */
	public void func_74780_a(String key, double value){
		tags.put(key, new NBTTagDouble(value));
	}

	/** getDouble */
	public double func_74769_h(String key){
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive)tag).getDouble() : 0;
	}

	public void setString(String key, String value){
		tags.put(key, new NBTTagString(value));
	}

	public String getString(String key){
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString)tag).getString() : "";
	}

	/** getCompoundTag */
	public NBTTagCompound func_74775_l(String key){
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
	}

	/** getTagList: the stored list only when its elements are of the given type or it is empty. */
	public NBTTagList func_150295_c(String key, int type){
		NBTBase tag = tags.get(key);
		if(tag instanceof NBTTagList){
			NBTTagList list = (NBTTagList)tag;
			if(list.func_74745_c() == 0 || list.getTagType() == type)
				return list;
		}
		return new NBTTagList();
	}

	void write(DataOutput out) throws IOException{
		for(Map.Entry<String, NBTBase> e : tags.entrySet()){
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	void read(DataInput in) throws IOException{
		tags.clear();
		for(byte id = in.readByte(); id != 0; id = in.readByte()){
			String key = in.readUTF();
			NBTBase tag = create(id);
			tag.read(in);
			tags.put(key, tag);
		}
	}
}
