// Stand-in for Minecraft's item model mesher: the model location of each item and meta.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher{
	private final Map<String, ModelResourceLocation> locations = new HashMap<>();

	/** register */
	public void func_178086_a(Item item, int meta, ModelResourceLocation location){
		locations.put(item.getRegistryName() + "@" + meta, location);
		ModelBakery.checkModel(location);
	}

	public ModelResourceLocation getLocation(Item item, int meta){
		return locations.get(item.getRegistryName() + "@" + meta);
	}
}
