/*
 * Groups energy capabilities into a net and passes surplus energy between them. Every add, remove
 * or merge sets the member's parent and rebuilds a spare-capacity array that stays index-aligned
 * with the member list. An emptied or merged-away net clears itself and frees its id in
 * ModernMachineRegistry.
 */
package braravo.forge.modernmods.moderncraft.api;

import braravo.forge.modernmods.moderncraft.api.capability.IModernEnergyCapability;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;
import braravo.forge.modernmods.moderncraft.api.capability.ModernEnergyCapabilityImpl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** This class holds a list of IModernEnergyCapability and manages the energy flow*/
@SuppressWarnings("all")
public class ModernEnergyNet{
	protected List<IModernEnergyCapability> tiles;
	/**
	 * cap[i] belongs to tiles.get(i): how much that member could accept if it can provide energy,
	 * otherwise 0.
	 */
	protected double[] cap;
	protected int netID = -1;

	public ModernEnergyNet(){
		this.tiles = new ArrayList<IModernEnergyCapability>();
		this.cap = new double[0];
	}

	public ModernEnergyNet(IModernEnergyCapability tile){
		this();
		this.add(tile);
	}

	public int getNetID(){
		return this.netID;
	}

	public void add(IModernEnergyCapability tile){
		tile.setParent(this);
		this.tiles.add(tile);
		this.updateCap();
	}

	public void removeTile(IModernEnergyCapability tile){
		this.tiles.remove(tile);
		tile.setParent(null);
		if(this.tiles.isEmpty())
			removeNet();
		else
			this.updateCap();
	}

	public void removeNet(){
		this.tiles.clear();
		// The net must not be used after this, since its list and array are now null.
		this.tiles = null;
		this.cap = null;
		ModernMachineRegistry.inst.unregisterNet(netID);
		netID = -1;
	}

	private void updateCap(){
		this.cap = new double[this.tiles.size()];
		for(int i = 0; i<this.cap.length; i++){
			IModernEnergyCapability enCap = this.tiles.get(i);
			if(enCap.canProvideEnergy())
				this.cap[i] = enCap.addEnergy(enCap.getEnergyCapacity(),false);
		}
	}

	public void mergeWith(ModernEnergyNet net){
		if(net==null||net==this)
			return;
		for(IModernEnergyCapability enCap : net.tiles){
			enCap.setParent(this);
			this.tiles.add(enCap);
		}
		this.updateCap();
		net.removeNet();
	}

	public void announceSurplus(double val,IModernEnergyCapability enCap){
		// A simulated removal clamps the offer to what enCap can actually give.
		val = enCap.removeEnergy(val, false);
		// The first pass fills provider members that have recorded spare room, in list order, and
		// lowers their cap entries. It returns once val reaches exactly 0.
		for(int id = 0; id<this.cap.length; id++){
			if(this.cap[id]<=0)
				continue;
			IModernEnergyCapability dest = this.tiles.get(id);
			double removed = dest.addEnergy(val, true);
			enCap.removeEnergy(removed, true);
			this.cap[id]-=removed;
			val-=removed;
			if(val==0)
				return;
		}
		// Whatever is left goes to every member that can receive, whatever its cap entry.
		for(IModernEnergyCapability dest : this.tiles){
			if(!dest.canReceiveEnergy())
				continue;
			double removed = dest.addEnergy(val, true);
			enCap.removeEnergy(removed, true);
			val-=removed;
			if(val==0)
				return;
		}
	}

	public void announceCapacity(double val,IModernEnergyCapability enCap){
		val = enCap.addEnergy(val, false);
		// enCap must be a member, otherwise lastIndexOf gives -1 and the store fails.
		this.cap[this.tiles.lastIndexOf(enCap)] = val;
	}

	@SuppressWarnings("unused")
	public static ModernEnergyNet readFromNBT(NBTTagCompound nbt){
		ModernEnergyNet net = new ModernEnergyNet();
		net.netID = nbt.func_74762_e("id");
		// Tag type 10 selects compound entries. Each entry is rebuilt and added, which sets its
		// parent and recomputes cap once per member; the id comes from the tag, not from the
		// registry.
		NBTTagList tiles = nbt.func_150295_c("tiles",10);
		for(int i = 0; i<tiles.func_74745_c(); i++)
			net.add(ModernEnergyNet.fromNBT(tiles.func_150305_b(i)));
		return net;
	}

	public static NBTTagCompound writeToNBT(ModernEnergyNet net){
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("id", net.netID);
		NBTTagList tiles = new NBTTagList();
		for(IModernEnergyCapability tile : net.tiles)
			tiles.func_74742_a(ModernEnergyNet.toNBT(tile));
		nbt.func_74782_a("tiles", tiles);
		return nbt;
	}

	private static IModernEnergyCapability fromNBT(NBTTagCompound nbt){
		IModernEnergyCapability tile = new ModernEnergyCapabilityImpl((int)nbt.func_74769_h("capacity"));
		ModernCapabilities.STORAGE_ENERGY.readNBT(ModernCapabilities.ENERGY, tile, null, nbt);
		return tile;
	}

	private static NBTTagCompound toNBT(IModernEnergyCapability tile){
		NBTTagCompound tag = (NBTTagCompound)ModernCapabilities.STORAGE_ENERGY.writeNBT(ModernCapabilities.ENERGY, tile, null);
		// Capacity is stored beside the energy state because fromNBT needs it to construct the
		// implementation before reading that state.
		tag.func_74780_a("capacity", tile.getEnergyCapacity());
		return tag;
	}
}
