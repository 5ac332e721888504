/*
 * Wrench item that lets sneak-clicks reach the block and returns true from its boolean render
 * override. It carries a wrench capability when the CommonCapabilities mod is present.
 */
package braravo.forge110.modernmods.moderncraft.core.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.Loader;

import org.cyclops.commoncapabilities.api.capability.wrench.DefaultWrench;
import org.cyclops.commoncapabilities.capability.wrench.WrenchConfig;
import org.cyclops.cyclopscore.modcompat.capabilities.DefaultCapabilityProvider;

/**
 * wrenches!
 *
 */
public class ItemWrench extends Item{

	@Override
    public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player){
        return true;
    }
	
	@Override
    public boolean func_82788_x(){
        return true;
    }
	
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt){
		if(Loader.isModLoaded("CommonCapabilities")){
			return new DefaultCapabilityProvider(WrenchConfig.CAPABILITY, new DefaultWrench());
		}
		return super.initCapabilities(stack, nbt);
	}
}
