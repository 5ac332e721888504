// Stand-in for Forge's model loader: a custom model location for an item and meta, kept by the item model mesher.
package net.minecraftforge.client.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader extends ModelBakery{
	public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation location){
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, meta, location);
	}
}
