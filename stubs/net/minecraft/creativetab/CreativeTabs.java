// Stand-in for Minecraft's creative tab: made with a label, it lists what every registered item puts in it.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class CreativeTabs{
	public static final List<CreativeTabs> TABS = new ArrayList<>();
	private final String label;

	public CreativeTabs(String label){
		this.label = label;
		TABS.add(this);
	}

	public String getTabLabel(){
		return label;
	}

	/** getTabIconItem */
	public abstract ItemStack func_78016_d();

	public void displayAllRelevantItems(NonNullList<ItemStack> items){
		for(Item item : ForgeRegistries.ITEMS.getValues())
			item.func_150895_a(this, items);
	}
}
