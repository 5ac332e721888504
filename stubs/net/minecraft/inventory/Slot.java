// Stand-in for Minecraft's inventory slot.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot{
	public final IInventory inventory;
	public final int slotIndex, xPos, yPos;

	public Slot(IInventory inventory, int index, int x, int y){
		this.inventory = inventory;
		this.slotIndex = index;
		this.xPos = x;
		this.yPos = y;
	}

	/** isItemValid */
	public boolean func_75214_a(ItemStack stack){
		return true;
	}
}
