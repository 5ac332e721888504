package braravo.forge110.modernmods.moderncraft.api;

/**
 * Implement on the tile entity for it to have it's own GUI opened when
 * right-clicked.
 *
 */
public interface IModernGuiProvider {

	/**
	 * @return the id of the GUI this tile should open.
	 */
	public int getGuiID();
}
