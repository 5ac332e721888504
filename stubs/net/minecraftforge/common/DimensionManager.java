// Stand-in for Forge's DimensionManager: the save folder of the running server.
package net.minecraftforge.common;

import java.io.File;

public class DimensionManager{
	private static File saveRoot;

	public static File getCurrentSaveRootDirectory(){
		return saveRoot;
	}

	public static void setCurrentSaveRootDirectory(File dir){
		saveRoot = dir;
	}
}
