/*
 * Groups energy tiles into one net and moves surplus energy between them. The tile list has a
 * parallel capacities array, rebuilt on each add or remove, holding how much room each tile
 * reported; announceSurplus fills those tiles first, then any tile that may receive. A net
 * dissolves and frees its registry id when it is merged into another or loses its last tile. Nets
 * persist as an id plus tile positions.
 */
package braravo.forge110.modernmods.moderncraft.api;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector4d;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class ModernEnergyNet {

	protected List<IModernEnergyTile> tiles;
	/**
	 * Same indexes as tiles; each entry is the room a tile reported in a simulated add, or 0 for
	 * machines that cannot provide energy.
	 */
	protected double[] capacities;
	protected int netID = -1;

	public ModernEnergyNet() {
		tiles = new ArrayList<>();
		capacities = new double[0];
	}

	public ModernEnergyNet(IModernEnergyTile tile) {
		this();
		addTile(tile);
	}

	public int getNetID() {
		return netID;
	}

	public void addTile(IModernEnergyTile tile) {
		tiles.add(tile.setParent(this));// set parent
		updateCap();
	}

	public void removeTile(IModernEnergyTile tile) {
		tiles.remove(tile);
		tile.setParent(null);
		// Once the last tile leaves, the fields are nulled, so the net cannot be used again.
		if (tiles.isEmpty())
			removeNet();
		else
			updateCap();
	}

	public void removeNet() {
		tiles.clear();
		tiles = null;
		capacities = null;
		ModernMachineRegistry.inst.unregisterNet(netID);
	}

	private void updateCap() {
		capacities = new double[tiles.size()];
		for (int i = 0; i < capacities.length; i++) {
			IModernEnergyTile tile = tiles.get(i);
			if (tile instanceof IModernMachineTile && !((IModernMachineTile) tile).canProvideEnergy(null)) {
				continue;
			}

			// A dry-run add of the full capacity returns the tile's free room without changing its
			// buffer.
			capacities[i] = tile.addEnergy(null, tile.getEnergyCapacity(null), false);
		}
	}

	public void mergeWith(ModernEnergyNet net) {
		if (net == null || net == this) {
			return;
		}

		for (IModernEnergyTile tile : net.tiles) {
			addTile(tile.setParent(this));
		}

		// Moved tiles keep this net as parent, since removeNet does not reset parents.
		net.removeNet();
	}

	public void announceSurplus(double val, IModernEnergyTile tile) {
		// For example, with 100 surplus and a tile of capacity 30 that accepts 30, the source
		// loses 30, that slot drops to 0 and 70 moves on.
		for (int id = 0; id < capacities.length; id++) {
			if (capacities[id] <= 0) {
				continue;
			}

			IModernEnergyTile dest = tiles.get(id);
			double removed = dest.addEnergy(null, val, true);
			tile.removeEnergy(null, removed, true);
			capacities[id] -= removed;
			val -= removed;

			if (val == 0) {
				return;
			}
		}

		for (IModernEnergyTile dest : tiles) {
			if (dest instanceof IModernMachineTile) {
				IModernMachineTile machine = (IModernMachineTile) dest;
				if (!machine.canReceiveEnergy(null)) {
					continue;
				}
			}

			double removed = dest.addEnergy(null, val, true);
			tile.removeEnergy(null, removed, true);
			val -= removed;

			if (val == 0) {
				return;
			}
		}
	}

	public void announceCapacity(double val, IModernEnergyTile tile) {
		// A tile not in the net gives index -1, and the array store throws.
		capacities[tiles.lastIndexOf(tile)] = val;
	}

	public static ModernEnergyNet readFromNBT(NBTTagCompound nbt) {
		ModernEnergyNet net = new ModernEnergyNet();
		// The id is set without registering; the registry's loader registers the net under it.
		net.netID = nbt.func_74762_e("id");
		NBTTagList tileTags = nbt.func_150295_c("tiles", 10);
		for (int i = 0; i < tileTags.func_74745_c(); i++) {
			net.addTile(fromNBT(tileTags.func_150305_b(i)));
		}

		return net;
	}

	public static NBTTagCompound writeToNBT(ModernEnergyNet net) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("id", net.netID);
		NBTTagList tileTags = new NBTTagList();
		for (IModernEnergyTile tile : net.tiles) {
			tileTags.func_74742_a(toNBT(tile));
		}
		nbt.func_74782_a("tiles", tileTags);
		return nbt;
	}

	private static IModernEnergyTile fromNBT(NBTTagCompound nbt) {
		int x = nbt.func_74762_e("x");
		int y = nbt.func_74762_e("y");
		int z = nbt.func_74762_e("z");
		int wId = nbt.func_74762_e("w");
		// w is the dimension id used to find the world.
		World world = DimensionManager.getWorld(wId);
		return (IModernEnergyTile) world.func_175625_s(new BlockPos(x, y, z));
	}

	private static NBTTagCompound toNBT(IModernEnergyTile tile) {
		NBTTagCompound tag = new NBTTagCompound();
		Vector4d v = tile.getTilePos();
		tag.func_74768_a("x", (int) v.x);
		tag.func_74768_a("y", (int) v.y);
		tag.func_74768_a("z", (int) v.z);
		tag.func_74768_a("w", (int) v.w);
		return tag;
	}
}
