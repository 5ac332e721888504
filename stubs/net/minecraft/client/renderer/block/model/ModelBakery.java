// Stand-in for Minecraft's model bakery: the item variants to bake, and the warning the game prints for a missing model.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public class ModelBakery{
	public static final Map<Item, List<ResourceLocation>> variants = new HashMap<>();

	public static void registerItemVariants(Item item, ResourceLocation... locations){
		variants.computeIfAbsent(item, i -> new ArrayList<>()).addAll(Arrays.asList(locations));
		for(ResourceLocation loc : locations)
			checkModel(loc);
	}

	/** An inventory variant is read from models/item, any other from blockstates; a missing file is warned about. */
	public static void checkModel(ResourceLocation loc){
		boolean item = !(loc instanceof ModelResourceLocation) || "inventory".equals(((ModelResourceLocation)loc).getVariant());
		String path = "assets/" + loc.getResourceDomain() + (item ? "/models/item/" : "/blockstates/") + loc.getResourcePath() + ".json";
		if(ModelBakery.class.getClassLoader().getResource(path) == null)
			Loader.LOG.warning("Exception loading model for variant " + loc + ": " + path + " not found");
	}
}
