/*
 * Interface for blocks that react to a wrench click. It is given the player, the held stack, the
 * mouse button, the sneak state and the hand, and returns a boolean.
 */
package braravo.forge.modernmods.moderncraft.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public interface IModernWrenchable{
	public enum MouseButton{
		RIGHT_CLICK,LEFT_CLICK,MIDDLE_CLICK;
	}
	/**
	 * Called when a block is wrenched
	 */
	public boolean onWrenchClicked(EntityPlayer player, ItemStack held, MouseButton button, boolean isSneaking, EnumHand hand);
}
