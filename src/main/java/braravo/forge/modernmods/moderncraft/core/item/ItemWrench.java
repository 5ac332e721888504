/*
 * Provides the wrench item, which exposes the commoncapabilities wrench capability when that mod
 * is loaded. On the server, a left-click that starts breaking a block goes first to the block's
 * tile entity through the WRENCHABLE capability, using a side derived from the player. Only if no
 * tile takes it does normal breaking happen.
 */
package braravo.forge.modernmods.moderncraft.core.item;

import braravo.forge.modernmods.moderncraft.api.IModernWrenchable;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.Loader;

import org.cyclops.commoncapabilities.api.capability.wrench.DefaultWrench;
import org.cyclops.commoncapabilities.capability.wrench.WrenchConfig;
import org.cyclops.cyclopscore.modcompat.capabilities.DefaultCapabilityProvider;

public class ItemWrench extends Item{

	public ItemWrench(){

	}

	@Override
	public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player){
		// Returning true lets sneak-clicks with the wrench still reach the block.
		return true;
	}
	
	@Override
	public boolean func_82788_x(){
		return true;
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt){
		// This is decided for each stack when it is created; without commoncapabilities the stack
		// gets the default providers from super.
		if(Loader.isModLoaded("commoncapabilities")){//support commoncapabilities wrench
			return new DefaultCapabilityProvider(WrenchConfig.CAPABILITY, new DefaultWrench());
		}

		return super.initCapabilities(stack, nbt);
	}

	@Override
	public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player){
		// Returning true from this Forge hook stops the break, so on the client nothing is broken
		// and the server decides.
		if(player.func_130014_f_().field_72995_K)return true; //only server side

		//call onWrenchClicked on machine's tile
		TileEntity te = player.func_130014_f_().func_175625_s(pos);
		// No tile, or a tile without the capability on that side, falls through to normal
		// breaking.
		if(te != null && te.hasCapability(ModernCapabilities.WRENCHABLE,player.func_174811_aO().func_176734_d())){
			IModernWrenchable imw = te.getCapability(ModernCapabilities.WRENCHABLE,player.func_174811_aO().func_176734_d());
			// The handler's result is returned unchanged, so true keeps the block in place; the
			// handler also receives the sneak flag and func_184600_cs() from the player.
			return imw.onWrenchClicked(player, itemstack, IModernWrenchable.MouseButton.LEFT_CLICK, player.func_70093_af(), player.func_184600_cs());
		}

		return super.onBlockStartBreak(itemstack, pos, player);
	}
}
