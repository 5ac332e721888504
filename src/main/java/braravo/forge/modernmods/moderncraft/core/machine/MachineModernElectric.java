/*
 * Energy-handling core for a machine held in a TileEntityModernElectric. It keeps its charge in
 * one IModernEnergyCapability and its links in a map keyed by neighbor tile. On func_73660_a the
 * server path rebuilds links when a rebuild is pending, reports either surplus energy or free room
 * to the capability's ModernEnergyNet, and sends a PacketTileUpdateMachine to the whole dimension;
 * the client path does nothing here. Linking a neighbor calls mergeWith on this net with the
 * neighbor's net, while setParent, onLoad and scheduleUpdateConnections only mark links for the
 * next server update. setContainer must be called before any update, connection or position call,
 * since they all read the container.
 */
package braravo.forge.modernmods.moderncraft.core.machine;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;
import braravo.forge.modernmods.moderncraft.api.ModernEnergyNet;
import braravo.forge.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge.modernmods.moderncraft.api.capability.IModernEnergyCapability;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;
import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge.modernmods.moderncraft.core.network.PacketTileUpdateMachine;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.util.HashMap;
import java.util.Map;

import javax.vecmath.Vector4d;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class MachineModernElectric implements IModernMachineElectric{
	protected IModernEnergyCapability energy;
	/**
	 * Keys are neighbor tiles and values are the side each sits on. addConnection keeps at most
	 * one key per side, and getNeighbor finds a side's key by scanning the whole map.
	 */
	protected Map<Object, EnumFacing> neighbors = new HashMap<>();
	/**
	 * Pending-rebuild flag. scheduleUpdateConnections sets it, and updateConnections clears it;
	 * updateServer runs updateConnections on its next call while the flag is set.
	 */
	protected boolean schedUpdConn;
	protected TileEntityModernElectric container;

	public MachineModernElectric(IModernEnergyCapability cap){
		energy = cap;
		ModernMachineRegistry.inst.getNetFor(energy); //setup de net.
	}

	public MachineModernElectric setContainer(TileEntityModernElectric te){
		this.container = te;
		return this;
	}

	@Override
	public void scheduleUpdateConnections(){
		schedUpdConn = true;
	}

	protected abstract boolean isActiveProvider();

	public void func_73660_a(){
		// The container world's field_72995_K flag picks the path, and updateConnections checks
		// the same flag.
		if(container.func_145831_w().field_72995_K){
			updateClient();
		}else{
			updateServer();
		}
	}

	protected void updateServer(){
		if(schedUpdConn){
			updateConnections();
		}
		if(isActiveProvider()){
			// A provider offers all of its stored energy. Any other machine announces its free
			// room, e.g. capacity 1000 with 250 stored announces 750.
			energy.getParent().announceSurplus(energy.getEnergy(), energy);
		}else{
			energy.getParent().announceCapacity(energy.getEnergyCapacity()-energy.getEnergy(), energy);
		}
		// Sent on every server update, not only when links change, so clients receive the current
		// side map each time.
		ModernCraftCore.netHndl.sendToDimension(new PacketTileUpdateMachine(container), container.func_145831_w().field_73011_w.getDimension());
	}

	protected void updateClient(){
	}

	@Override
	public ModernEnergyNet getParent(){
		return energy.getParent();
	}

	@Override
	public IModernMachineElectric setParent(ModernEnergyNet parent){
		energy.setParent(parent);
		// Queues a link rebuild, so addConnection calls mergeWith from the new parent on the next
		// server update.
		scheduleUpdateConnections();
		return this;
	}

	@Override
	public void invalidate(){
		// Only the net entry is dropped; the neighbor map keeps its entries.
		energy.getParent().removeTile(energy); //remove this tilem from the net-list
	}

	@Override
	public void onLoad(){
		scheduleUpdateConnections();
	}

	@Override
	public void onChunkUnload(){
		invalidate();
	}

	@Override
	public Vector4d getTilePos(){
		// Block x, y and z go into the first three components and the dimension id into the
		// fourth.
		return new Vector4d(container.func_174877_v().func_177958_n(), container.func_174877_v().func_177956_o(), container.func_174877_v().func_177952_p(), container.func_145831_w().field_73011_w.getDimension());
	}

	/**
	 * The side is ignored, so every side reads and writes the same single store.
	 */
	@Override
	public double addEnergy(EnumFacing from, double val, boolean doAdd){
		return energy.addEnergy(val, doAdd);
	}

	@Override
	public double removeEnergy(EnumFacing from, double val, boolean doRemove){
		return energy.removeEnergy(val, doRemove);
	}

	@Override
	public double getEnergy(EnumFacing from){
		return energy.getEnergy();
	}

	@Override
	public double getEnergyCapacity(EnumFacing from){
		return energy.getEnergyCapacity();
	}

	@Override
	public Map<Object, EnumFacing> getConnections(){
		return neighbors;
	}
	
	@Override
	public boolean canConnect(EnumFacing dir, Object connection){
		// An object that is not a capability provider, or that lacks the energy capability on that
		// face, never connects.
		if(connection instanceof ICapabilityProvider){
			ICapabilityProvider prov = (ICapabilityProvider) connection;
			// The neighbor on side dir is asked on its face that touches this machine.
			if(prov.hasCapability(ModernCapabilities.ENERGY, dir.func_176734_d())){
				IModernEnergyCapability cap = prov.getCapability(ModernCapabilities.ENERGY, dir.func_176734_d());
				return cap.canConnect(energy);
			}
		}
		return false;
	}

	@Override
	public boolean canReceiveEnergy(EnumFacing location){
		return !isActiveProvider();
	}

	@Override
	public boolean canProvideEnergy(EnumFacing location){
		return isActiveProvider();
	}

	@Override
	public void updateConnections(){
		// For each of the six sides, a live connectable tile is linked, and anything else clears
		// an earlier link on that side. The flag is cleared afterwards on both paths.
		if(!container.func_145831_w().field_72995_K){
			for(int n=0; n<6; n++){
				EnumFacing dir = EnumFacing.func_82600_a(n);
				BlockPos adj = container.func_174877_v().func_177972_a(dir);
				TileEntity te = container.func_145831_w().func_175625_s(adj);
				if(isValidTE(te)&&canConnect(dir, te)){
					addConnection(te, dir);
				}else if(neighbors.containsValue(dir)){
					neighbors.remove(getNeighbor(dir));
				}
			}
		}
		schedUpdConn = false;
	}

	private boolean isValidTE(TileEntity te){
		// A null tile, or a tile for which func_145837_r is true, counts as absent.
		return te!=null&&!te.func_145837_r();
	}

	private void addConnection(TileEntity te, EnumFacing dir){
		IModernEnergyCapability enCap = te.getCapability(ModernCapabilities.ENERGY, dir.func_176734_d());
		// Repeats the neighbor's own acceptance test before the map is changed.
		if(!enCap.canConnect(energy)){
			return;
		}
		// Drops any earlier tile on this side first. When there is none, getNeighbor gives null
		// and the HashMap removal does nothing.
		neighbors.remove(getNeighbor(dir));
		neighbors.put(te, dir);
		energy.getParent().mergeWith(enCap.getParent());
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt){
		// Only the energy capability is stored, with a null facing. Links are not saved; they are
		// rebuilt after onLoad schedules an update.
		ModernCapabilities.STORAGE_ENERGY.readNBT(ModernCapabilities.ENERGY, energy, null, nbt);
	}

	@Override
	public NBTTagCompound serializeNBT(){
		return (NBTTagCompound)ModernCapabilities.STORAGE_ENERGY.writeNBT(ModernCapabilities.ENERGY, energy, null);
	}

	@Override
	public Object getNeighbor(EnumFacing dir){
		// Returns the first key found with that side, or null when no entry has it.
		if(!neighbors.containsValue(dir)){
			return null;
		}
		for(Map.Entry<Object, EnumFacing> e : neighbors.entrySet()){
			if(e.getValue().equals(dir)){
				return e.getKey();
			}
		}
		return null;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing){
		// The energy capability is reported for every facing, null included, and getCapability
		// hands back the same object whatever the side.
		return capability==ModernCapabilities.ENERGY;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing){
		if(capability==ModernCapabilities.ENERGY){
			return (T) energy;
		}else{
			return null;
		}
	}

}
