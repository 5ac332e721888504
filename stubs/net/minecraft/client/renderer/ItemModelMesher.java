// Stand-in for Minecraft's item model mesher: the model location of each item and meta, or of any meta through a mesh definition.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemModelMesher{
	private final Map<String, ModelResourceLocation> locations = new HashMap<>();
	private final Map<Item, ItemMeshDefinition> definitions = new HashMap<>();

	/** register */
	public void func_178086_a(Item item, int meta, ModelResourceLocation location){
		locations.put(item.getRegistryName() + "@" + meta, location);
		ModelBakery.checkModel(location);
	}

	/** register: the location of any stack of the item that has none of its own */
	public void func_178080_a(Item item, ItemMeshDefinition definition){
		definitions.put(item, definition);
	}

	/** The model location of a stack of the item and meta: its own, else the item's mesh definition's, as the game picks it. */
	public ModelResourceLocation getLocation(Item item, int meta){
		ModelResourceLocation location = locations.get(item.getRegistryName() + "@" + meta);
		ItemMeshDefinition definition = definitions.get(item);
		return location == null && definition != null ? definition.func_178113_a(new ItemStack(item, 1, meta)) : location;
	}
}
