// Stand-in for the optional mod CommonCapabilities: what a wrench is used on.
package org.cyclops.commoncapabilities.api.capability.wrench;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WrenchTarget{
	public final World world;
	public final BlockPos pos;
	public final EnumFacing side;

	private WrenchTarget(World world, BlockPos pos, EnumFacing side){
		this.world = world;
		this.pos = pos;
		this.side = side;
	}

	public static WrenchTarget forBlock(World world, BlockPos pos, EnumFacing side){
		return new WrenchTarget(world, pos, side);
	}
}
