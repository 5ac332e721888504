/*
 * Acts as the server-side proxy and as Forge's GUI handler. GUI provider IDs map to a Container
 * class and a Gui class in two static maps. The server and client hooks look up the class for the
 * requested ID and build it reflectively from the tile entity at the given coordinates.
 * ClientProxy overrides the empty registerModels and postInit hooks.
 */
package braravo.forge.modernmods.moderncraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class CommonProxy implements IGuiHandler{
	/**
	 * registerGuiProvider always adds the same key to both maps, so through it an ID is either in
	 * both maps or in neither.
	 */
	protected static Map<Integer,Class<? extends Container>> containerIDs = new HashMap<>();
	protected static Map<Integer,Class<? extends Gui>> guiIDs = new HashMap<>();
	/**
	 * Register a provider for some GUIs that will have the ID provID
	 * 
	 * @param provID - The ID of the GUI provider.
	 * @param container - What constructor takes in the TileEntity....
	 * @param gui - ...and returns the corresponding GUI
	 */
	public static void registerGuiProvider(int provID, Class<? extends Container> container, Class<? extends Gui> gui){
		// A repeated ID throws an IllegalAccessError and leaves the first registration in place;
		// registering ID 3 twice, for example, fails on the second call.
		if(!containerIDs.containsKey(provID) && !guiIDs.containsKey(provID)){
			containerIDs.put(provID, container);
			guiIDs.put(provID, gui);
		}else{
			throw new IllegalAccessError("There was already a GUI registered with " + provID + "!");
		}
	}
	public static Class<? extends Container> getContainerClass(int id){
		return containerIDs.get(id);
	}
	public static Class<? extends Gui> getGuiClass(int id){
		return guiIDs.get(id);
	}
	
	/**
	 * An unregistered ID returns null, so no container opens. A registered class needs a public
	 * constructor taking exactly a TileEntity, and any reflection or constructor failure is
	 * rethrown as a RuntimeException that keeps the cause.
	 */
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z){
		TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
		Class<? extends Container> containerClass = getContainerClass(ID);
		if(containerClass == null){
			return null;
		}else{
			try{
				return containerClass.getConstructor(TileEntity.class).newInstance(te);
			}catch(Exception e){
				throw new RuntimeException("Could not get Container at ID " + ID + ", because:" + e.getMessage(), e);
			}
		}
	}
	/**
	 * Mirrors the server side using the Gui map; the tile found at the position is passed on even
	 * when it is null, so the Gui constructor has to handle that.
	 */
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z){
		TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
		Class<? extends Gui> guiClass = getGuiClass(ID);
		if(guiClass == null){
			return null;
		}else{
			try{
				return guiClass.getConstructor(TileEntity.class).newInstance(te);
			}catch(Exception e){
				throw new RuntimeException("Could not get Gui at ID " + ID + ", because:" + e.getMessage(), e);
			}
		}
	}
	
	public void registerModels(){ //overridden client-side
		
	}
	
	public void postInit(){ //overridden client-side
		
	}
}
