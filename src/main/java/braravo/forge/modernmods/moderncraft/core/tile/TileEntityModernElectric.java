/*
 * A tile entity that wraps a MachineModernElectric and forwards capability queries, ticking, chunk
 * unload, invalidation, load and neighbour lookup to it, with a neutral fallback when no machine
 * is set. Saving writes the machine's registry id under "machineID" and its serialized state under
 * "machineData". Reading rebuilds a machine from that id through ItemBlockMachine.createMachine
 * and then restores its state. The same id drives renderer selection.
 */
package braravo.forge.modernmods.moderncraft.core.tile;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;
import braravo.forge.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge.modernmods.moderncraft.core.item.ItemBlockMachine;
import braravo.forge.modernmods.moderncraft.core.machine.MachineModernElectric;

import javax.vecmath.Vector4d;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Generic MM tile entity, that serves as a container for an IModernMachineElectric.
 */
public class TileEntityModernElectric extends TileEntity implements ITickable {
    /**
     * Null until setMachine receives a machine. Every method checks for null before delegating.
     */
    protected MachineModernElectric machine;
    
    public TileEntityModernElectric setMachine(MachineModernElectric mme) {
    	// A null argument leaves the current machine in place. The stored reference is whatever
    	// setContainer returns, which links the machine back to this tile.
    	if(mme != null)
    		machine = mme.setContainer(this);
    	return this;
    }
    
    public IModernMachineElectric getMachine() {
    	return machine;
    }
    
    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
    	if(machine == null)
    		return null;
    	return machine.getCapability(capability, facing);
    }
    
    @Override
    public void onChunkUnload() {
    	if(machine != null)
    		machine.onChunkUnload();
    	super.onChunkUnload();
    }
    
    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
    	if(machine == null)
    		return false;
    	return machine.hasCapability(capability, facing);
    }
    
    /**
     * -1 marks a tile with no machine. Otherwise the id is looked up by the machine's class, and
     * it is the same value saved under machineID.
     */
    public int machineID() {
    	if(machine == null)
    		return -1;
    	return ModernMachineRegistry.inst.idOf(machine.getClass());
    }

    @Override
    public void func_73660_a() {
        if(machine != null)
        	machine.func_73660_a();
    }

    @Override
    public void func_145843_s() {
    	if(machine != null)
    		machine.invalidate();
    	super.func_145843_s();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if(machine != null)
        	machine.onLoad();
    }

    public Vector4d getTilePos() {
        // Packs the block's x, y, z and the world's dimension id into one four-component vector.
        return new Vector4d(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), this.field_145850_b.field_73011_w.getDimension());
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
    	int id = nbt.func_74762_e("machineID");
    	ModernCraftCore.dbgLog.info("Loading tile with machine id " + id);
        // If createMachine returns null, setMachine keeps the current machine, which is null on a
        // fresh tile, so machineData is skipped.
        setMachine(ItemBlockMachine.createMachine(id));
        if(machine != null) {
	        NBTTagCompound tag = nbt.func_74775_l("machineData");
	        machine.deserializeNBT(tag);
        }
        super.func_145839_a(nbt);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
    	if(machine != null) {
    		// The id and the data are written together so that reading can recreate the right
    		// machine class before restoring its state. An empty tile writes neither.
    		nbt.func_74768_a("machineID", machineID());
	        NBTTagCompound tag = machine.serializeNBT();
	        nbt.func_74782_a("machineData", tag);
    	}
        return super.func_189515_b(nbt);
    }

	public Object getNeighbor(EnumFacing facing) {
		if(machine == null)
			return null;
		// Returns null when there is no machine.
		return machine.getNeighbor(facing);
	}
}
