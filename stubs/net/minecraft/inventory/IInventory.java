// Stand-in for Minecraft's inventory interface.
package net.minecraft.inventory;

public interface IInventory{
}
