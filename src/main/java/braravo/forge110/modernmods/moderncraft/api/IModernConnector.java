/*
 * Declares how a tile reports, checks and refreshes its per-side links to neighbouring objects,
 * either scheduled or at once.
 */
package braravo.forge110.modernmods.moderncraft.api;

import java.util.Map;

import net.minecraft.util.EnumFacing;

public interface IModernConnector {

	public Map<Object, EnumFacing> getConnections();

	public boolean canConnect(EnumFacing dir, Object targ);

	public void scheduleUpdateConnections();

	public void updateConnections();

	public Object getNeighbor(EnumFacing side);
}
