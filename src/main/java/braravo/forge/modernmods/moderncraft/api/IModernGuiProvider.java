/*
 * Lets an object report the integer id of the GUI it belongs to.
 */
package braravo.forge.modernmods.moderncraft.api;

public interface IModernGuiProvider{
	public int getGuiID();
}
