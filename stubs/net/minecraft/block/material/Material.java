// Stand-in for Minecraft's block materials: only whether a block of it can be replaced by placing another.
package net.minecraft.block.material;

public class Material{
	public static final Material AIR = new Material(true);
	/** IRON */
	public static final Material field_151573_f = new Material(false);
	/** CLOTH */
	public static final Material field_151580_n = new Material(false);

	private final boolean replaceable;

	public Material(boolean replaceable){
		this.replaceable = replaceable;
	}

	public boolean isReplaceable(){
		return replaceable;
	}
}
