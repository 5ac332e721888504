/*
 * Machine block whose every placement carries a TileEntityModernElectric; its own model is hidden,
 * and placement or neighbour changes ask the tile to reschedule its connections on the server.
 * Server-side right clicks go first to the debugger item, then to a wrench (the CommonCapabilities
 * wrench when that mod is loaded, otherwise the mod's own wrench), and finally open the tile's GUI
 * if it provides one.
 */
package braravo.forge110.modernmods.moderncraft.core;

import braravo.forge110.modernmods.moderncraft.api.IModernConnector;
import braravo.forge110.modernmods.moderncraft.api.IModernEnergyTile;
import braravo.forge110.modernmods.moderncraft.api.IModernGuiProvider;
import braravo.forge110.modernmods.moderncraft.api.IModernWrenchable;
import braravo.forge110.modernmods.moderncraft.core.item.ItemDebugger;
import braravo.forge110.modernmods.moderncraft.core.machine.IMachineElectric;
import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.util.logging.Level;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.cyclops.commoncapabilities.api.capability.wrench.IWrench;
import org.cyclops.commoncapabilities.api.capability.wrench.WrenchTarget;
import org.cyclops.commoncapabilities.capability.wrench.WrenchConfig;

public class BlockMachine extends Block {

	public BlockMachine(Material mat) {
		super(mat);
		this.field_149787_q = false;
	}

	@Override
	public boolean hasTileEntity(IBlockState s) {
		return true;
	}

	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileEntityModernElectric();
	}

	@Override
	public boolean func_176214_u() {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		// INVISIBLE leaves drawing to the tile renderer that ClientProxy binds for
		// TileEntityModernElectric.
		return EnumBlockRenderType.INVISIBLE;
	}

	@Override
	public void func_176213_c(World w, BlockPos pos, IBlockState state) {
		// Placement and neighbour changes both refresh connections before the superclass runs.
		update(w, pos);
		super.func_176213_c(w, pos, state);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn) {
		update(worldIn, pos);
		super.func_189540_a(state, worldIn, pos, blockIn);
	}

	private void update(World w, BlockPos pos) {
		// Skipped on the side the activation log below labels Client; a position without a tile is
		// also skipped.
		if (w.field_72995_K)
			return;

		IModernConnector c = (IModernConnector) w.func_175625_s(pos);
		if (c != null)
			c.scheduleUpdateConnections();
	}

	@Override
	public boolean func_180639_a(World w, BlockPos pos, IBlockState state, EntityPlayer p, EnumHand hand,
			ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
		IModernEnergyTile tile = (IModernEnergyTile) w.func_175625_s(pos);
		
		// A missing tile is logged and refused; on the client a present tile just reports success,
		// so all handling below runs only on the server.
		if (tile == null) {
			ModernCraftCore.dbgLog.log(Level.WARNING, (w.field_72995_K ? "Client>" : "Server>") + "Tile at " + pos + " was null!");
			return false;
		} else if (w.field_72995_K)
			return true;

		if (heldItem != null) {
			if (heldItem.func_77973_b() == ModernCraftCore.debugger) {
				ItemDebugger.onDebug(p, tile);
				return true;
			} else {
				// The wrench target is the tile if it is wrenchable, else the machine of an
				// electric tile; otherwise it stays null, which skips both wrench branches.
				IModernWrenchable imw = null;
				if (tile instanceof IModernWrenchable)
					imw = (IModernWrenchable) tile;
				else if (tile instanceof TileEntityModernElectric) {
					IMachineElectric mch = ((TileEntityModernElectric) tile).getMachine();
					if (mch instanceof IModernWrenchable)
						imw = (IModernWrenchable) mch;
				}
				// afterUse runs only when the machine accepts the click; a refused use or click
				// falls through to the GUI, and the client flag passed here is always false.
				if (imw != null && Loader.isModLoaded("CommonCapabilities")
						&& heldItem.hasCapability(WrenchConfig.CAPABILITY, null)) {
					IWrench iwr = heldItem.getCapability(WrenchConfig.CAPABILITY, null);
					WrenchTarget tgt = WrenchTarget.forBlock(w, pos, side);
					if (iwr.canUse(p, tgt)) {
						iwr.beforeUse(p, tgt);
						if (imw.onWrenchClicked(heldItem, IModernWrenchable.MouseButton.RIGHT_CLICK, p.func_70093_af(),
								w.field_72995_K)) {
							iwr.afterUse(p, tgt);
							return true;
						}
					}
				}else if(imw != null && heldItem.func_77973_b() == ModernCraftCore.wrench) {
					if (imw.onWrenchClicked(heldItem, IModernWrenchable.MouseButton.RIGHT_CLICK, p.func_70093_af(),
							w.field_72995_K))return true;
				}
			}
		}
		// When no item handled the click, the GUI is opened with the block coordinates; without a
		// GUI the click still counts as handled.
		if (tile instanceof IModernGuiProvider) {
			IModernGuiProvider guiprov = (IModernGuiProvider) tile;
			final int guiID = guiprov.getGuiID();
			p.openGui(ModernCraftCore.inst, guiID, w, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			return true;
		}
		return true;
	}
}
