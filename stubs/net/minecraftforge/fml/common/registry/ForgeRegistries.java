// Stand-in for Forge's game registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * These start empty, while Forge's also hold the vanilla entries.
 */
public class ForgeRegistries{
	public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry.Impl<>();
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry.Impl<>();
	public static final IForgeRegistry<IRecipe> RECIPES = new IForgeRegistry.Impl<>();
}
