// Stand-in for Minecraft's six block sides, in index order DOWN, UP, NORTH, SOUTH, WEST, EAST.
package net.minecraft.util;

public enum EnumFacing{
	DOWN(1, 0, -1, 0), UP(0, 0, 1, 0), NORTH(3, 0, 0, -1), SOUTH(2, 0, 0, 1), WEST(5, -1, 0, 0), EAST(4, 1, 0, 0);

	private final int opposite, x, y, z;

	EnumFacing(int opposite, int x, int y, int z){
		this.opposite = opposite;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** getFront */
	public static EnumFacing func_82600_a(int index){
		return values()[Math.abs(index % 6)];
	}

	/** getOpposite */
	public EnumFacing func_176734_d(){
		return values()[opposite];
	}

	public int getFrontOffsetX(){
		return x;
	}

	public int getFrontOffsetY(){
		return y;
	}

	public int getFrontOffsetZ(){
		return z;
	}

	@Override
	public String toString(){
		return name().toLowerCase();
	}
}
