// Stand-in for the optional mod CommonCapabilities: a wrench that may always be used and does nothing more.
package org.cyclops.commoncapabilities.api.capability.wrench;

import net.minecraft.entity.player.EntityPlayer;

public class DefaultWrench implements IWrench{
	public boolean canUse(EntityPlayer player, WrenchTarget target){
		return true;
	}

	public void beforeUse(EntityPlayer player, WrenchTarget target){
	}

	public void afterUse(EntityPlayer player, WrenchTarget target){
	}
}
