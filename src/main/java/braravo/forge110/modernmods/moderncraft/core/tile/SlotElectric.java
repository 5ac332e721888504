/*
 * Inventory slot that accepts a stack only when its item is an Item instance, so it rejects just
 * stacks whose item is null.
 */
package braravo.forge110.modernmods.moderncraft.core.tile;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotElectric extends Slot{

	public SlotElectric(IInventory inv, int i, int x, int y){
		super(inv, i, x, y);
	}
	
	@Override
	public boolean func_75214_a(ItemStack is){
		return is.func_77973_b() instanceof Item;
	}
}
