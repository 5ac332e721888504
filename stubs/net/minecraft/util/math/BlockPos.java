// Stand-in for Minecraft's block position.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos{
	private final int x, y, z;

	public BlockPos(int x, int y, int z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** getX */
	public int func_177958_n(){
		return x;
	}

	/** getY */
	public int func_177956_o(){
		return y;
	}

	/** getZ */
	public int func_177952_p(){
		return z;
	}

	/** offset */
	public BlockPos func_177972_a(EnumFacing facing){
		return new BlockPos(x + facing.getFrontOffsetX(), y + facing.getFrontOffsetY(), z + facing.getFrontOffsetZ());
	}

	@Override
	public boolean equals(Object o){
		// Only BlockPos here; Minecraft's equals accepts any Vec3i with equal coordinates.
		if(!(o instanceof BlockPos))
			return false;
		BlockPos p = (BlockPos)o;
		return p.x == x && p.y == y && p.z == z;
	}

	@Override
	public int hashCode(){
		return (y + z * 31) * 31 + x;
	}

	@Override
	public String toString(){
		return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
