// Stand-in for Forge's Loader: which mods are loaded, and which one is being loaded now.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class Loader{
	/** The host's log: warnings about missing models and textures go here. */
	public static final Logger LOG = Logger.getLogger("FML");
	private static final Set<String> loaded = new HashSet<>();
	private static String activeModId;

	public static boolean isModLoaded(String modid){
		return loaded.contains(modid);
	}

	public static void addLoadedMod(String modid){
		loaded.add(modid);
	}

	public static Set<String> loadedMods(){
		return loaded;
	}

	public static String activeModId(){
		return activeModId;
	}

	public static void setActiveModId(String modid){
		activeModId = modid;
	}
}
