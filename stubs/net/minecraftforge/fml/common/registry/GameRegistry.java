// Stand-in for Forge's GameRegistry: tile ids and shaped recipes.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry{
	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id){
		TileEntity.register(new ResourceLocation(id), tileEntityClass);
	}

	/** params: the pattern's rows, then pairs of a key character and its ingredient (an ItemStack or an ore name). */
	public static void addShapedRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Object... params){
		ForgeRegistries.RECIPES.register(new ShapedRecipes(group == null ? "" : group.toString(), output, params).setRegistryName(name.toString()));
	}
}
