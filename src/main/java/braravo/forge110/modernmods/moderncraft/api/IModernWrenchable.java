package braravo.forge110.modernmods.moderncraft.api;

import net.minecraft.item.ItemStack;

/**
 * Implement on a tile to react to wrench clicks. The call can arrive on both client and server, so
 * check clientSide before doing anything that changes state.
 */
public interface IModernWrenchable {

	/**
	 * Called when a wrench performs a right-click, left-click, or
	 * middle-click.
	 * 
	 * @param wrench
	 *            the ItemStack in the player's hand
	 * @param button
	 *            which mouse button was clicked
	 * @param usedWrench
	 *            if this method is called from {@link Item
	 *            #onItemUseFirst(net.minecraft.item.ItemStack,
	 *            net.minecraft.entity.player.EntityPlayer,
	 *            net.minecraft.world.World, BlockPos,
	 *            net.minecraft.util.EnumFacing, float, float, float,
	 *            net.minecraft.util.EnumHand)}</br>
	 *            If this is false, {@link Item#onItemUse(net.minecraft.item.ItemStack,
	 *            net.minecraft.entity.player.EntityPlayer,
	 *            net.minecraft.world.World, BlockPos,
	 *            net.minecraft.util.EnumFacing, float, float, float)} was
	 *            called instead.
	 * @param clientSide
	 *            if this code is run on the client. Use this to perform visual
	 *            tweaks such as texture updates here instead of performing
	 *            actions.
	 */
	public boolean onWrenchClicked(ItemStack wrench, MouseButton button, boolean usedWrench, boolean clientSide);

	/**
	 * Reordering these constants changes their ordinal values.
	 */
	public static enum MouseButton {
		RIGHT_CLICK, LEFT_CLICK, MIDDLE_CLICK;
	}
}
