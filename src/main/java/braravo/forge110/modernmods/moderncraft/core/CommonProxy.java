/*
 * Server-side proxy and GUI handler. Machines register a container class and a GUI class under one
 * integer id. When Forge asks for a GUI element by that id, the matching class is built
 * reflectively around the tile entity at the requested coordinates. The empty model and post-init
 * hooks do work only in the client subclass.
 */
package braravo.forge110.modernmods.moderncraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class CommonProxy implements IGuiHandler {

	protected static Map<Integer, Class<? extends Container>> containerIDs = new HashMap<Integer, Class<? extends Container>>();
	protected static Map<Integer, Class<? extends Gui>> guiIDs = new HashMap<Integer, Class<? extends Gui>>();

	public static void registerGuiProvider(int provID, Class<? extends Container> container,
			Class<? extends Gui> gui) {
		// An id already in either map is rejected, which keeps both maps holding the same keys.
		if (containerIDs.containsKey(provID) || guiIDs.containsKey(provID))
			throw new IllegalAccessError("There was already a GUI registered with " + provID + "!");
		containerIDs.put(provID, container);
		guiIDs.put(provID, gui);
	}

	public static Class<? extends Container> getContainerClass(int id) {
		return containerIDs.get(id);
	}

	public static Class<? extends Gui> getGuiClass(int id) {
		return guiIDs.get(id);
	}

	@Override
	public Object getServerGuiElement(final int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity te = world.func_175625_s(new BlockPos(x, y, z));

		Class<? extends Container> containerClass = getContainerClass(ID);
		// Unregistered ids yield null, so no screen or container opens.
		if (containerClass == null)
			return null;

		try {
			// The class needs a public constructor taking exactly a TileEntity. The tile is null
			// if none stands at the position. Any reflection failure is rethrown together with the
			// id.
			return containerClass.getConstructor(TileEntity.class).newInstance(te);
		} catch (Exception e) {
			throw new RuntimeException("Could not get Container at ID " + ID + ", because:" + e.getMessage(), e);
		}
	}

	@Override
	public Object getClientGuiElement(final int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity te = world.func_175625_s(new BlockPos(x, y, z));

		Class<? extends Gui> guiClass = getGuiClass(ID);
		if (guiClass == null)
			return null;

		try {
			return guiClass.getConstructor(TileEntity.class).newInstance(te);
		} catch (Exception e) {
			throw new RuntimeException("Could not get Gui at ID " + ID + ", because:" + e.getMessage(), e);
		}
	}

	public void registerModels() {
	}

	public void postInit() {
	}
}
