/*
 * Keeps one shared registry that maps numeric ids to machine classes, names and optional tiers,
 * plus a table of live energy nets. onStart loads the nets from registry.dat in the save folder.
 * onStop writes them back and then drops the table, so net calls only work between the two. A net
 * without an id is given a free one, and an id clash raises IllegalAccessError.
 */
package braravo.forge110.modernmods.moderncraft.api;

import braravo.forge110.modernmods.moderncraft.core.ModernCraftCore;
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

public class ModernMachineRegistry {
	public static ModernMachineRegistry inst = new ModernMachineRegistry();
	private IndexableTable<Class<? extends IModernEnergyTile>> classes;
	private IndexableTable<String> names;
	private IndexableTable<Integer> tiers;
	private IndexableTable<ModernEnergyNet> nets;
	private boolean init = false;

	private ModernMachineRegistry() {
		this.classes = new IndexableTable<>();
		this.names = new IndexableTable<>();
		this.tiers = new IndexableTable<>();
		this.nets = new IndexableTable<>();
	}

	public void registerMachine(int id, Class<? extends IModernEnergyTile> c, String name, int tier)
			throws IllegalAccessError {
		// Duplicate ids are refused rather than overwritten, and the message names both classes.
		if (classes.get(id) != null) {
			throw new IllegalAccessError(
					"ModernMachine TE slot already in use: " + id + ", had " + classes.get(id).getName() + ", new " + c.getName());
		}

		classes.put(id, c);
		names.put(id, name);
		// Only positive tiers are stored, so a tier of 0 reads back from getMachineTier as -1, the
		// same as no tier.
		if (tier > 0) {
			tiers.put(id, tier);
		}
	}

	public int unregisterMachine(Class<? extends IModernEnergyTile> c) throws IllegalAccessError {
		if (!classes.containsValue(c)) {
			throw new IllegalAccessError("The machine class " + c.getName() + " was not registered!");
		}

		int x = classes.lastIndexOf(c);
		unregisterMachine(x);
		return x;
	}

	public void unregisterMachine(int id) {
		if (classes.get(id) == null) {
			throw new IllegalAccessError("The machine id " + id + " was not registered!");
		}

		classes.remove(id);
		names.remove(id);
		tiers.remove(id);
	}

	public Class<? extends IModernEnergyTile> getMachine(int id) {
		// A missing id is logged as severe and yields null instead of throwing.
		if (!classes.containsKey(id)) {
			ModernCraftCore.dbgLog.severe("No machine exists with id " + id);
			return null;
		}
		return classes.get(id);
	}

	public int idOf(Class<? extends IModernEnergyTile> c) {
		return classes.lastIndexOf(c);
	}

	public int idOf(String name) {
		return names.lastIndexOf(name);
	}

	public Collection<Integer> getRegisteredIds() {
		return classes.keySet();
	}

	public int getRegistrySize() {
		return classes.size();
	}

	public String getMachineName(int id) {
		return names.get(id);
	}

	public int getMachineTier(int id) {
		if (!tiers.containsKey(id)) {
			return -1;
		} else {
			return tiers.get(id);
		}
	}

	public void onInit() throws IllegalAccessError, IOException {
		// This only guards against a second call; it loads nothing itself.
		if (init)
			throw new IllegalAccessError("ModernMachineRegistry was already initialised!");
		init = true;
	}

	public File getSaveDir() {
		File dir = new File(DimensionManager.getCurrentSaveRootDirectory(), "ModernCraft");
		if (!dir.exists()) {
			// mkdir creates only this last folder, so the save root must already exist.
			dir.mkdir();
		}
		return dir;
	}

	public void onStop() throws IOException {
		saveNets();
		// Without the table, registerNet and getNet fail until onStart loads it again.
		this.nets = null;
	}

	protected void saveNets() throws IOException {
		NBTTagList list = new NBTTagList();
		for (ModernEnergyNet net : nets.values()) {
			list.func_74742_a(ModernEnergyNet.writeToNBT(net));
		}

		NBTTagCompound wrapper = new NBTTagCompound();
		wrapper.func_74782_a("nets", list);

		File file = new File(getSaveDir(), "registry.dat");
		if (!file.exists()) {
			file.createNewFile();
		}
		CompressedStreamTools.func_74799_a(wrapper, new FileOutputStream(file));
	}

	public void onStart() throws IOException {
		loadNets();
	}

	protected void loadNets() throws IOException {
		this.nets = new IndexableTable<>();
		File file = new File(getSaveDir(), "registry.dat");
		// A missing file is created empty, and an empty file ends loading with no nets.
		if (!file.exists()) {
			file.createNewFile();
		}

		if (file.length() == 0) {
			return;
		}

		NBTTagCompound wrapper = CompressedStreamTools.func_74796_a(new FileInputStream(file));
		NBTTagList list = (NBTTagList) wrapper.func_74781_a("nets");
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound nbt = list.func_150305_b(i);
			ModernEnergyNet net = ModernEnergyNet.readFromNBT(nbt);
			// Each net comes back under its saved id; two nets with the same id raise
			// IllegalAccessError.
			registerNet(net, net.getNetID());
		}
	}

	public int registerNet(ModernEnergyNet net) throws IllegalAccessError {
		// A net that already carries an id keeps it instead of getting a new one.
		if (net.netID != -1) {
			registerNet(net, net.netID);
			return net.netID;
		} else {
			// The lock stops two callers here from taking the same slot. lastIndexOf(null) counts
			// as a free slot, and when it reports -1 the table size becomes the new id.
			synchronized (nets) {
				int lastId = nets.lastIndexOf(null);
				if (lastId == -1) {
					lastId = nets.size();
				}

				registerNet(net, lastId);
				return lastId;
			}
		}
	}

	private void registerNet(ModernEnergyNet net, int id) throws IllegalAccessError {
		if (nets.get(id) != null) {
			throw new IllegalAccessError("There was an EnergyNet at " + id + ", " + nets.get(id) + ", while adding" + net);
		}

		nets.put(id, net);
		// The id is stored in the net, so registering the same net again targets this slot and
		// throws.
		net.netID = id;
	}

	public void unregisterNet(int id) {
		nets.remove(id);
	}

	public ModernEnergyNet getNet(int id) {
		return nets.get(id);
	}

	public ModernEnergyNet getNetFor(IModernEnergyTile tile) {
		// A tile without a parent gets a new single-tile net, whose constructor sets the parent,
		// registered under a free id.
		if (tile.getParent() == null) {
			ModernEnergyNet net = new ModernEnergyNet(tile);
			registerNet(net);
		}
		return tile.getParent();
	}
}
