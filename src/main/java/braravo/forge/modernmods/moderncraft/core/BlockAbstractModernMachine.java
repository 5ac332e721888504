/*
 * Base block for machines that always carry a tile entity and draw nothing through the block
 * model. On the server, a right-click goes first to the debugger item, then to the tile's
 * wrenchable capability, using either a Common Capabilities wrench or the mod's own wrench. If
 * neither consumes the click, it opens the tile's GUI when the tile provides one.
 */
package braravo.forge.modernmods.moderncraft.core;

import braravo.forge.modernmods.moderncraft.api.IModernGuiProvider;
import braravo.forge.modernmods.moderncraft.api.IModernWrenchable;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;
import braravo.forge.modernmods.moderncraft.core.item.ItemDebugger;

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

public abstract class BlockAbstractModernMachine extends Block{
	public BlockAbstractModernMachine(Material materialIn){
		super(materialIn);
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state){
		return true;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state){
		return false;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state){
		return false;
	}
	
	/**
	 * INVISIBLE skips the block model, so the machine's look has to come from elsewhere, such as
	 * the tile entity renderer bound in ClientProxy.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state){
		return EnumBlockRenderType.INVISIBLE;
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ){
		TileEntity te = world.func_175625_s(pos);
		ItemStack heldItem = player.func_184586_b(hand);
		// A missing tile is logged together with the side that saw it, and the click is not
		// consumed.
		if(te == null){
			ModernCraftCore.dbgLog.log(Level.WARNING, (world.field_72995_K ? "Client>" : "Server>") + "Tile at " + pos + " was null!");
			return false;
		}else if(world.field_72995_K){
			return true; //we only want to handle in the server
		}else if(heldItem != null){
			if(heldItem.func_77973_b() == ModernCraftCore.debugger){
				ItemDebugger.onDebug(player, side, te);
				return true;
			}
			// The capability is asked for with the clicked face, so a tile can answer differently
			// per side.
			IModernWrenchable imw = te.getCapability(ModernCapabilities.WRENCHABLE, side);
			if(imw != null){
				// The Common Capabilities path is tried only when that mod is loaded and the stack
				// has its wrench capability. beforeUse runs only after canUse allows the use, and
				// afterUse runs only when onWrenchClicked reports it handled the click.
				if(Loader.isModLoaded("commoncapabilities") && heldItem.hasCapability(WrenchConfig.CAPABILITY, null)){
					IWrench iwr = heldItem.getCapability(WrenchConfig.CAPABILITY, null);
					WrenchTarget tgt = WrenchTarget.forBlock(world, pos, side);
					if(iwr.canUse(player, tgt)){
						iwr.beforeUse(player, tgt);
						if(imw.onWrenchClicked(player, heldItem, IModernWrenchable.MouseButton.RIGHT_CLICK, player.func_70093_af(), hand)){
							iwr.afterUse(player, tgt);
							return true;
						}
					}
				}else if(heldItem.func_77973_b() == ModernCraftCore.wrench){
					if(imw.onWrenchClicked(player, heldItem, IModernWrenchable.MouseButton.RIGHT_CLICK, player.func_70093_af(), hand)){
						return true;
					}
				}
			}
		}
		// Any click not consumed above, including one with an empty hand, falls through to opening
		// the tile's GUI by its ID at this position.
		if(te instanceof IModernGuiProvider){
			IModernGuiProvider guiprov = (IModernGuiProvider)te;
			int guiID = guiprov.getGuiID();
			player.openGui(ModernCraftCore.inst, guiID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			return true;
		}
		// Clicks on tiles without a GUI still count as handled.
		return true;
	}
}
