// Stand-in for Minecraft's TileEntity: world, position, validity, and saving by the id its class was registered under.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class TileEntity implements ICapabilityProvider{
	private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<>();
	/** pos */
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
	/** world */
	protected World field_145850_b;
	private boolean invalid;

	public static void register(ResourceLocation id, Class<? extends TileEntity> cls){
		REGISTRY.put(id, cls);
	}

	public static ResourceLocation getKey(Class<? extends TileEntity> cls){
		for(Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : REGISTRY.entrySet())
			if(e.getValue() == cls)
				return e.getKey();
		return null;
	}

	/** Makes a tile again from what writeToNBT saved; null for an unknown id. */
	public static TileEntity create(World world, NBTTagCompound nbt){
		Class<? extends TileEntity> cls = REGISTRY.get(new ResourceLocation(nbt.getString("id")));
		if(cls == null)
			return null;
		try{
			TileEntity te = cls.newInstance();
			te.setWorld(world);
			te.func_145839_a(nbt);
			return te;
		}catch(ReflectiveOperationException e){
			// Throws here; Minecraft logs a failed construction or read and returns null instead.
			throw new RuntimeException(e);
		}
	}

	/** getPos */
	public BlockPos func_174877_v(){
		return field_174879_c;
	}

	/** getWorld */
	public World func_145831_w(){
		return field_145850_b;
	}

	public void setWorld(World world){
		field_145850_b = world;
	}

	public void setPos(BlockPos pos){
		field_174879_c = pos;
	}

	/** isInvalid */
	public boolean func_145837_r(){
		return invalid;
	}

	/** invalidate */
	public void func_145843_s(){
		invalid = true;
	}

	/** readFromNBT */
	public void func_145839_a(NBTTagCompound nbt){
		// Reads only the position; Forge's TileEntity also restores its ForgeData and capability
		// data.
		field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
	}

	/** writeToNBT */
	public NBTTagCompound func_189515_b(NBTTagCompound nbt){
		ResourceLocation id = getKey(getClass());
		if(id == null)
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		nbt.setString("id", id.toString());
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		return nbt;
	}

	public void onLoad(){
	}

	public void onChunkUnload(){
	}

	public boolean hasCapability(Capability<?> capability, EnumFacing facing){
		// Always false here; Forge's TileEntity answers from the capabilities attached to it by
		// event.
		return false;
	}

	public <T> T getCapability(Capability<T> capability, EnumFacing facing){
		return null;
	}
}
