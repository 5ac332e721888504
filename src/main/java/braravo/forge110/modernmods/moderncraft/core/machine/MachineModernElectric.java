/*
 * Abstract electric machine held inside a TileEntityModernElectric container, keeping an energy
 * buffer, a per-face neighbour map and a parent energy net. setContainer must come before ticking,
 * connection updates or getTilePos, since all of them read the container's world and position.
 * Each server tick rebuilds connections when flagged, reports surplus or free capacity to the net
 * and broadcasts an update packet. setParent and onLoad set that flag, and addConnection merges
 * the nets of neighbouring energy tiles.
 */
package braravo.forge110.modernmods.moderncraft.core.machine;

import braravo.forge110.modernmods.moderncraft.api.IModernConnector;
import braravo.forge110.modernmods.moderncraft.api.IModernEnergyTile;
import braravo.forge110.modernmods.moderncraft.api.ModernEnergyNet;
import braravo.forge110.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge110.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge110.modernmods.moderncraft.core.network.PacketTileUpdateMachine;
import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.util.HashMap;
import java.util.Map;

import javax.vecmath.Vector4d;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;

/**
 * A machine, similar to the Tile entity, but without requiring side implementation.<br>
 * If you can, try to extend this, as you would for a tile entity
 *
 */

public abstract class MachineModernElectric implements IMachineElectric{
	/**
	 * Kept within 0..maxCapacity by addEnergy and removeEnergy when given non-negative amounts.
	 */
	protected double energyStored = 0;
    /**
     * Left at 0 unless a subclass sets it.
     */
    protected double maxCapacity;
    /**
     * Null until setParent; updateServer, invalidate and addConnection use it without a null
     * check.
     */
    protected ModernEnergyNet parent;
    /**
     * Maps each connected object to the face it touches; addConnection clears the old entry for a
     * face first, so each face has at most one entry.
     */
    protected Map<Object, EnumFacing> neighbors = new HashMap<Object, EnumFacing>();
    protected boolean schedUpdConn;
    protected TileEntityModernElectric container;
    
    /**
     * Asks the registry for a net for this instance before any container is attached, so nothing
     * reached from here may touch container.
     */
    public MachineModernElectric(){
    	ModernMachineRegistry.inst.getNetFor(this);
    }

    public MachineModernElectric setContainer(TileEntityModernElectric c){
    	container = c;
    	return this;
    }
    
    public void scheduleUpdateConnections(){
        schedUpdConn = true;
    }
    
    /**
     * Determines whether the machine provides power
     */
    protected abstract boolean isActiveProvider();
    
    /**
     * Uses the world's remote flag to pick the client or server branch.
     */
    public void func_73660_a(){
    	if(container.func_145831_w().field_72995_K){
    		updateClient();
    	}else{
    		updateServer();
    	}
    }
    
	/**
     * This method and updateClient should be overriden when using the update method
     */
    protected void updateServer(){
        // Connections are rebuilt on the next server tick rather than when the rebuild is
        // scheduled.
        if(schedUpdConn){
            updateConnections();
        }
        // A provider offers its whole buffer, and a consumer asks for free space, e.g. capacity
        // 1000 with 300 stored announces 700.
        if(isActiveProvider()){
            parent.announceSurplus(energyStored, this);
        }else{
            parent.announceCapacity(maxCapacity-energyStored, this);
        }
        // Sent every server tick to the whole dimension, not only when values change.
        ModernCraftCore.netHndl.sendToDimension(new PacketTileUpdateMachine(container), container.func_145831_w().field_73011_w.getDimension());
    }
    
    /**
     * This method and updateServer should be overriden when using the update method
     */
    protected void updateClient(){
    	
    }
    
    @Override
    public ModernEnergyNet getParent(){
        return parent;
    }
    
    @Override
    public IModernEnergyTile setParent(ModernEnergyNet n){
        parent = n;
        // Forces a rescan so the new net merges with neighbouring nets.
        scheduleUpdateConnections();
        return this;
    }
    
    @Override
    public void invalidate(){
        parent.removeTile(this);
    }

    @Override
    public void onLoad(){
    	this.scheduleUpdateConnections();
    }
    
    @Override
    public Vector4d getTilePos(){
        return new Vector4d(container.func_174877_v().func_177958_n(),
                container.func_174877_v().func_177956_o(),
                container.func_174877_v().func_177952_p(),
                container.func_145831_w().field_73011_w.getDimension());
    }
    
    @Override
    public double addEnergy(EnumFacing from, double val, boolean doAdd){
        if(!doAdd){
            return Math.min(maxCapacity - energyStored, val);
        }
        if(energyStored + val <= maxCapacity){
            energyStored += val;
            return val;
        }
        double i = maxCapacity - energyStored;
        energyStored = maxCapacity;
        return i;
    }
    
    @Override
    public double removeEnergy(EnumFacing from, double val, boolean doRemove){
        if(!doRemove){
            return Math.min(energyStored, val);
        }
        if(energyStored - val >= 0){
            energyStored -= val;
            return val;
        }
        double i = energyStored;
        energyStored = 0;
        return i;
    }
    
    @Override
    public double getEnergy(EnumFacing from){
        return energyStored;
    }
    
    @Override
    public double getEnergyCapacity(EnumFacing from){
        return maxCapacity;
    }

    @Override
    public Map<Object, EnumFacing> getConnections(){
        return neighbors;
    }
    
    @Override
    public boolean canConnect(EnumFacing dir, Object obj){
    	return obj instanceof IModernConnector;
    }
    
    @Override
    public boolean canReceiveEnergy(EnumFacing dir){
        return !isActiveProvider();
    }

    @Override
    public boolean canProvideEnergy(EnumFacing dir){
    	return isActiveProvider();
    }
    
    @Override
    public void updateConnections(){
    	if(!container.func_145831_w().field_72995_K){
        for (int n = 0; n < 6; n++){
            EnumFacing dir = EnumFacing.func_82600_a(n);
            BlockPos adj = container.func_174877_v().func_177972_a(dir);
            TileEntity te = container.func_145831_w().func_175625_s(adj);
            if(isValidTE(te) && canConnect(dir,te)){
            	if(te instanceof TileEntityModernElectric){
            		addConnection(((TileEntityModernElectric)te).getMachine(), dir);
            	}else{
            		addConnection(te, dir);
            	}
            }else if(neighbors.containsValue(dir)){
                neighbors.remove(getNeighbor(dir));
            }
        }
    }
        schedUpdConn = false;
    }
    
    /**
     * Rejects empty positions and tiles marked invalid.
     */
    private boolean isValidTE(TileEntity te){
        return te != null && !te.func_145837_r();
    }
    
    private void addConnection(Object te, EnumFacing dir){
    	// The neighbour's connector is asked from its own side, so either end can refuse the link.
    	if(te instanceof IModernConnector){
    		IModernConnector conn = (IModernConnector) te;
    		if(!conn.canConnect(dir.func_176734_d(), this)){
    			return;
    		}
    	}
        neighbors.remove(getNeighbor(dir));
        neighbors.put(te, dir);
        // Connecting to another energy tile merges the two nets into this one's parent.
        if(te instanceof IModernEnergyTile){
            IModernEnergyTile node = (IModernEnergyTile) te;
            parent.mergeWith(node.getParent());
        }
    }
    
    @Override
    public void readFromNBT(NBTTagCompound nbt){
        energyStored = nbt.func_74769_h("buffer");
    }
    
    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbt){
        nbt.func_74780_a("buffer", energyStored);
        return nbt;
    }
    
    @Override
    public Object getNeighbor(EnumFacing facing) {
        if(!neighbors.containsValue(facing)) return null;
        for(Map.Entry<Object, EnumFacing> e : neighbors.entrySet()){
            if(e.getValue().equals(facing)) return e.getKey();
        }
        return null; //Shouldn't happen anyway
    }
    
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing){
		return false;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing){
		return null;
	}
	
	@Override
	public void onChunkUnload(){
		invalidate();
	}
}
