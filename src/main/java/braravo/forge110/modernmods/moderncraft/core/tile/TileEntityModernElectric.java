/*
 * A tile entity that holds an optional MachineModernElectric and passes energy, connection,
 * capability, tick and lifecycle calls on to it. With no machine, each query returns null, false,
 * 0 or -1 instead. Saving writes the machine's registry id and its own data under "machineID" and
 * "machineData". Loading recreates the machine from that id before reading its data.
 */
package braravo.forge110.modernmods.moderncraft.core.tile;

import braravo.forge110.modernmods.moderncraft.api.IModernEnergyTile;
import braravo.forge110.modernmods.moderncraft.api.IModernMachineTile;
import braravo.forge110.modernmods.moderncraft.api.ModernEnergyNet;
import braravo.forge110.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge110.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge110.modernmods.moderncraft.core.item.ItemBlockMachine;
import braravo.forge110.modernmods.moderncraft.core.machine.IMachineElectric;
import braravo.forge110.modernmods.moderncraft.core.machine.MachineModernElectric;

import java.util.Map;

import javax.vecmath.Vector4d;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Base de MachineBlocks.
 *
 */
public class TileEntityModernElectric extends TileEntity implements IModernMachineTile, ITickable{

	/**
	 * Receives every call this tile passes on. It is null until setMachine or NBT loading supplies
	 * one, so every method checks it first.
	 */
	protected MachineModernElectric machine;
	
	public TileEntityModernElectric(){
		super();
	}
	
	/**
	 * Keeps the value returned by setContainer, not mme itself. A null argument leaves any current
	 * machine in place, and this is returned either way for chaining.
	 */
	public TileEntityModernElectric setMachine(MachineModernElectric mme){
		if(mme != null){
			machine = mme.setContainer(this);
		}
		return this;
	}
	
	public IMachineElectric getMachine(){
		return machine;
	}
	
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing){
		// Without a machine, the tile exposes no capability on any side, and super is never
		// consulted.
		if(machine == null) return null;
		return machine.getCapability(capability, facing);
	}
	
	@Override
	public void onChunkUnload(){
		if(machine != null){
			machine.onChunkUnload();
		}
		super.onChunkUnload();
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing){
		if(machine == null) return false;
		return machine.hasCapability(capability, facing);
	}
	
	/**
	 * Looks up the id by the machine's runtime class. This is the value saved as "machineID", so
	 * loading can rebuild the same class; -1 means no machine.
	 */
	public int machineID(){
		if(machine == null) return -1;
		return ModernMachineRegistry.inst.idOf(machine.getClass());
	}
	
	@Override
	public void func_73660_a(){
		if(machine != null){
			machine.func_73660_a();
		}
	}
	
	@Override
	public ModernEnergyNet getParent(){
		if(machine == null) return null;
		return machine.getParent();
	}
	
	@Override
	public IModernEnergyTile setParent(ModernEnergyNet parent){
		if(machine != null){
			machine.setParent(parent);
		}
		return this;
	}
	
	@Override
	public void func_145843_s(){
		if(machine != null){
			machine.invalidate();
		}
		super.func_145843_s();
	}
	
	@Override
	public void onLoad(){
		super.onLoad();
		// Runs after super.onLoad, so the base tile finishes loading before the machine is told.
		if(machine != null){
			machine.onLoad();
		}
	}
	
	@Override
	public Vector4d getTilePos(){
		// Packs block x, y, z and the dimension into the four components. The dimension is read
		// through field_145850_b, which must be set when this is called.
		return new Vector4d(field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), field_145850_b.field_73011_w.getDimension());
	}
	
	@Override
	public double addEnergy(EnumFacing from, double val, boolean doAdd){
		// With no machine, no energy is accepted, whatever doAdd says.
		if(machine == null) return 0;
		return machine.addEnergy(from, val, doAdd);
	}
	
	@Override
	public double removeEnergy(EnumFacing from, double val, boolean doRemove){
		if(machine == null) return 0;
		return machine.removeEnergy(from, val, doRemove);
	}
	
	@Override
	public double getEnergy(EnumFacing from){
		if(machine == null) return 0;
		return machine.getEnergy(from);
	}
	
	@Override
	public double getEnergyCapacity(EnumFacing from){
		if(machine == null) return 0;
		return machine.getEnergyCapacity(from);
	}
	
	@Override
	public Map<Object, EnumFacing> getConnections(){
		// Callers must handle null here when no machine is present.
		if(machine == null) return null;
		return machine.getConnections();
	}
	
	@Override
	public boolean canConnect(EnumFacing dir, Object obj){
		if(machine == null) return false;
		return machine.canConnect(dir, obj);
	}
	
	@Override
	public boolean canReceiveEnergy(EnumFacing dir){
		if(machine == null) return false;
		return machine.canReceiveEnergy(dir);
	}
	
	@Override
	public boolean canProvideEnergy(EnumFacing dir){
		if(machine == null) return false;
		return machine.canProvideEnergy(dir);
	}
	
	@Override
	public void updateConnections(){
		if(machine != null){
			machine.updateConnections();
		}
	}
	
	@Override
	public void scheduleUpdateConnections(){
		if(machine != null){
			machine.scheduleUpdateConnections();
		}
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt){
		// If createMachine gives null, setMachine keeps any machine already present, and that
		// machine then reads "machineData".
		int id = nbt.func_74762_e("machineID");
		ModernCraftCore.dbgLog.info("Loading tile with machine id "+ id);
		setMachine(ItemBlockMachine.createMachine(id));
		if(machine != null){
			NBTTagCompound tag = nbt.func_74775_l("machineData");
			machine.readFromNBT(tag);
		}
		super.func_145839_a(nbt);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt){
		// With no machine, neither key is written, so a later load finds no saved id.
		if(machine != null){
			nbt.func_74768_a("machineID", machineID());
			NBTTagCompound tag = machine.writeToNBT(new NBTTagCompound());
			nbt.func_74782_a("machineData", tag);
		}
		return super.func_189515_b(nbt);
	}

	@Override
	public Object getNeighbor(EnumFacing facing) {
		if(machine == null) return null;
		return machine.getNeighbor(facing);
	}
}
