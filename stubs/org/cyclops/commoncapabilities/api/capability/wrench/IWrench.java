// Stand-in for the optional mod CommonCapabilities: a wrench, asked before and told after it is used on a target.
package org.cyclops.commoncapabilities.api.capability.wrench;

import net.minecraft.entity.player.EntityPlayer;

public interface IWrench{
	boolean canUse(EntityPlayer player, WrenchTarget target);

	void beforeUse(EntityPlayer player, WrenchTarget target);

	void afterUse(EntityPlayer player, WrenchTarget target);
}
