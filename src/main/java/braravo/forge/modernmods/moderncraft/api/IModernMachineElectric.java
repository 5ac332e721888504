package braravo.forge.modernmods.moderncraft.api;

import java.util.Map;

import javax.vecmath.Vector4d;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * An electric machine that exposes capabilities, ticks, and saves to and loads from an NBT
 * compound.
 */
public interface IModernMachineElectric extends ICapabilityProvider, ITickable, INBTSerializable<NBTTagCompound>{
	public void onLoad();

	public void invalidate();

	public void onChunkUnload();

	public boolean canReceiveEnergy(EnumFacing side);

	public boolean canProvideEnergy(EnumFacing side);
	/**Get all the connections of this machine, mapped to the side they are on*/
	public Map<Object, EnumFacing> getConnections();

	public boolean canConnect(EnumFacing side, Object connection);

	public void scheduleUpdateConnections();

	public void updateConnections();
	/**Get the object which is in contact with this tile on the given side*/
	public Object getNeighbor(EnumFacing side);

	public ModernEnergyNet getParent();

	public IModernMachineElectric setParent(ModernEnergyNet net);

	/**
	 * Energy calls name the side they act through, matching the per-face canReceiveEnergy and
	 * canProvideEnergy checks.
	 */
	public double addEnergy(EnumFacing side, double val, boolean doAdd);

	public double removeEnergy(EnumFacing side, double val, boolean doRemove);

	public double getEnergy(EnumFacing side);

	public double getEnergyCapacity(EnumFacing side);

	public Vector4d getTilePos();
}
