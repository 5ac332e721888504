/*
 * An inventory slot that passes index and position straight to Slot and accepts every stack whose
 * item is non-null.
 */
package braravo.forge.modernmods.moderncraft.core.tile;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Generic always-available slot that any item can fit into.
 */
public class SlotElectric extends Slot {

	public SlotElectric(IInventory inv, int i, int x, int y) {
		super(inv, i, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack is) {
		// instanceof is false only when the item is null.
		return is.func_77973_b() instanceof Item;
	}
}
