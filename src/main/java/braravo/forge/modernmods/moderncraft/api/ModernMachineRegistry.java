/*
 * Singleton registry holding machine classes, names and tiers by numeric id, plus the live energy
 * nets by net id. Machines can be registered and removed only until onMachineRegisterFinish. The
 * net table is reloaded from the world's save folder by onStart, and written back and discarded by
 * onStop. getNetFor lazily wraps a lone capability in a new registered net.
 */
package braravo.forge.modernmods.moderncraft.api;

import braravo.forge.modernmods.moderncraft.api.capability.IModernEnergyCapability;
import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;
import braravo.util.IndexableTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.DimensionManager;

public class ModernMachineRegistry{
	public static ModernMachineRegistry inst = new ModernMachineRegistry();
	/**
	 * Highest id ever registered; unregisterMachine does not lower it.
	 */
	public int lastID = -1;
	private IndexableTable<Class<? extends IModernMachineElectric>> classes;
	private IndexableTable<String> names;
	private IndexableTable<Integer> tiers;
	private IndexableTable<ModernEnergyNet> nets;
	private boolean init = false, finished = false;

	private ModernMachineRegistry(){
		this.classes = new IndexableTable<Class<? extends IModernMachineElectric>>();
		this.names = new IndexableTable<String>();
		this.tiers = new IndexableTable<Integer>();
		this.nets = new IndexableTable<ModernEnergyNet>();
	}

	/**
	 * Throws IllegalStateException once finished and IllegalAccessError when the slot is taken. A
	 * tier of 0 or less is not stored, so getMachineTier reports -1 for it.
	 */
	public void registerMachine(int id, Class<? extends IModernMachineElectric> machineClass,String name,int tier)throws IllegalAccessError{
		if(this.finished)
			throw new IllegalStateException("The machine registry has already finished loading, couldn't add "+machineClass+" to slot "+id);
		if(this.classes.get(id)!=null)
			throw new IllegalAccessError("ModernMachine tile slot already in use: "+id+", had "+classes.get(id).getName()+", new "+machineClass.getName());
		if(this.lastID<id)
			this.lastID = id;
		this.classes.put(id, machineClass);
		this.names.put(id, name);
		if(tier>0)
			this.tiers.put(id, tier);
	}

	public void unregisterMachine(int id){
		if(this.finished)
			throw new IllegalStateException("The machine registry has already finished loading, couldn't remove "+this.classes.get(id)+" from slot "+id);
		if(this.classes.get(id)==null)
			throw new IllegalAccessError("The machine id "+id+" was not registered!");
		this.classes.remove(id);
		this.names.remove(id);
		this.tiers.remove(id);
	}

	public Class<? extends IModernMachineElectric> getMachine(int id){
		if(!this.classes.containsKey(id)){
			// Logs and returns null instead of throwing, unlike idOf.
			ModernCraftCore.dbgLog.severe("No machine exists with id "+id);
			return null;
		}
		return this.classes.get(id);
	}

	public int idOf(Class<? extends IModernMachineElectric> machineClass){
		if(!this.classes.containsValue(machineClass))
			throw new IllegalAccessError("The machine class "+machineClass.getName()+" was not registered!");
		// Presence is checked first, so an unknown class throws rather than returning the lookup's
		// miss value.
		return this.classes.lastIndexOf(machineClass);
	}

	public int idOf(String name){
		if(!this.names.containsValue(name))
			throw new IllegalAccessError("The machine name "+name+" was not registered!");
		return this.names.lastIndexOf(name);
	}

	public Collection<Integer> getRegisteredIds(){
		return this.classes.keySet();
	}

	public int getRegistrySize(){
		return this.classes.size();
	}

	public String getMachineName(int id){
		return this.names.get(id);
	}

	public int getMachineTier(int id){
		if(!this.tiers.containsKey(id))
			return -1;
		return this.tiers.get(id);
	}

	public void onMachineRegisterFinish(){
		if(this.finished)
			throw new IllegalStateException("The machine registry has already finished loading!");
		this.finished = true;
	}

	public File getSaveDir(){
		// Lives in a ModernCraft folder under the current save root, created on first use.
		File dir = new File(DimensionManager.getCurrentSaveRootDirectory(),"ModernCraft");
		if(!dir.exists())
			dir.mkdir();
		return dir;
	}

	public void onStop() throws IOException{
		this.saveNets();
		// Nets are dropped after saving, so the table is null until onStart runs again.
		this.nets = null;
	}

	protected void saveNets() throws IOException{
		NBTTagList list = new NBTTagList();
		for(ModernEnergyNet net : this.nets.values())
			list.func_74742_a(ModernEnergyNet.writeToNBT(net));
		NBTTagCompound wrapper = new NBTTagCompound();
		wrapper.func_74782_a("nets", list);
		File file = new File(this.getSaveDir(),"registry.dat");
		// All nets are written as one compressed compound under the key nets, replacing the file's
		// contents.
		if(!file.exists())
			file.createNewFile();
		CompressedStreamTools.func_74799_a(wrapper, new FileOutputStream(file));
	}

	public void onStart() throws IOException{
		this.loadNets();
	}

	protected void loadNets() throws IOException{
		this.nets = new IndexableTable<ModernEnergyNet>();
		File file = new File(this.getSaveDir(),"registry.dat");
		if(!file.exists())
			file.createNewFile();
		// A missing file is created empty, and an empty file leaves the fresh table with no nets.
		if(file.length()==0)
			return;
		NBTTagCompound wrapper = CompressedStreamTools.func_74796_a(new FileInputStream(file));
		NBTTagList list = (NBTTagList)wrapper.func_74781_a("nets");
		for(int i = 0; i<list.func_74745_c(); i++){
			NBTTagCompound nbt = list.func_150305_b(i);
			ModernEnergyNet net = ModernEnergyNet.readFromNBT(nbt);
			// Each net is put back at its saved id; two nets saved with the same id throw
			// IllegalAccessError.
			this.registerNet(net, net.getNetID());
		}
	}

	/**
	 * Register the provided net to this registry<br>
	 * If the net has not got a net id set, then it will assign a free one
	 * @param net
	 * @return the id of the net
	 * @throws IllegalAccessError
	 */
	public int registerNet(ModernEnergyNet net)throws IllegalAccessError{
		if(net.netID!=-1){
			this.registerNet(net, net.netID);
			return net.netID;
		}
		int lastId;
		synchronized(this.nets){
			// Choosing and filling the slot happen under one lock, so two callers in this branch
			// get different slots. If no null slot is found, the table size becomes the new id;
			// for example, size 3 gives id 3.
			lastId = this.nets.lastIndexOf(null);
			if(lastId==-1)
				lastId = this.nets.size();
			this.registerNet(net, lastId);
		}
		return lastId;
	}

	private void registerNet(ModernEnergyNet net,int id)throws IllegalAccessError{
		if(this.nets.get(id)!=null)
			throw new IllegalAccessError("There was an EnergyNet at "+id+", "+this.nets.get(id)+", while adding"+net);
		this.nets.put(id, net);
		// The id is written back to the net so that removeNet can later free this slot.
		net.netID = id;
	}

	public void unregisterNet(int id){
		this.nets.remove(id);
	}

	public ModernEnergyNet getNet(int id){
		return this.nets.get(id);
	}

	/**Get the net of enCap, creating and registering a new one if it has none*/
	public ModernEnergyNet getNetFor(IModernEnergyCapability enCap){
		if(enCap.getParent()==null){
			// The constructor adds enCap, which sets enCap's parent to the new net, so the return
			// below finds it.
			ModernEnergyNet net = new ModernEnergyNet(enCap);
			this.registerNet(net);
		}
		return enCap.getParent();
	}
}
