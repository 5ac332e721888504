// Stand-in for Minecraft's shaped recipe: the pattern rows, what each key stands for (an ItemStack or an ore name) and the output.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe{
	public final String group;
	public final String[] pattern;
	public final Map<Character, Object> key = new HashMap<>();
	private final ItemStack output;

	/**
	 * Takes pattern rows and then symbol-value pairs, as Forge's shaped ore recipe does;
	 * Minecraft's ShapedRecipes takes width, height and ingredients.
	 */
	public ShapedRecipes(String group, ItemStack output, Object... params){
		this.group = group;
		this.output = output;
		List<String> rows = new ArrayList<>();
		int i = 0;
		while(i < params.length && params[i] instanceof String)
			rows.add((String)params[i++]);
		for(; i + 1 < params.length; i += 2)
			key.put((Character)params[i], params[i + 1]);
		pattern = rows.toArray(new String[0]);
		for(String row : pattern)
			for(char c : row.toCharArray())
				if(c != ' ' && !key.containsKey(c))
					throw new IllegalArgumentException("Pattern references symbol '" + c + "' but it's not defined in the key");
	}

	public ItemStack getRecipeOutput(){
		return output;
	}
}
