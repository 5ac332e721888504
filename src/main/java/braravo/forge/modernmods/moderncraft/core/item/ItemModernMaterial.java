/*
 * Serves as one item with metaCount metadata variants, each listed in its creative tab and named
 * from func_77658_a plus the stack's func_77952_i value.
 */
package braravo.forge.modernmods.moderncraft.core.item;

import braravo.util.CollectionUtils;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemModernMaterial extends Item{
	public int metaCount;

	public ItemModernMaterial(int count){
		this.metaCount = count;
	}

	@Override
	public String func_77667_c(ItemStack stack){
		// For example, a value of 3 gives the base name followed by ".3"; nothing here limits the
		// value to metaCount.
		return func_77658_a() + "." + stack.func_77952_i();
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems){
		if(CollectionUtils.contains(this.getCreativeTabs(), tab)){
			for(int i = 0; i < metaCount;i++){
				subItems.add(new ItemStack(this, 1, i));
			}
		}
	}
}
