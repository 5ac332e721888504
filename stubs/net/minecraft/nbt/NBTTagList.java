// Stand-in for Minecraft's list NBT tag (type 9): every element has the type of the first.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase{
	private List<NBTBase> tags = new ArrayList<>();
	private byte tagType = 0;

	public byte getId(){
		return 9;
	}

	public int getTagType(){
		return tagType;
	}

	/** appendTag: a tag of another type than the list's is refused. */
	public void func_74742_a(NBTBase tag){
		if(tagType == 0)
			tagType = tag.getId();
		else if(tagType != tag.getId())
			throw new IllegalArgumentException("Adding mismatching tag types to tag list");
		tags.add(tag);
	}

	/** tagCount */
	public int func_74745_c(){
		return tags.size();
	}

	/** getCompoundTagAt: an empty compound when out of range or not a compound. */
	public NBTTagCompound func_150305_b(int i){
		NBTBase tag = i >= 0 && i < tags.size() ? tags.get(i) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
	}

	void write(DataOutput out) throws IOException{
		out.writeByte(tagType);
		out.writeInt(tags.size());
		for(NBTBase tag : tags)
			tag.write(out);
	}

	void read(DataInput in) throws IOException{
		tagType = in.readByte();
		tags.clear();
		for(int i = in.readInt(); i > 0; i--){
			NBTBase tag = create(tagType);
			tag.read(in);
			tags.add(tag);
		}
	}
}
