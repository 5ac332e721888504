// Stand-in for Minecraft's GL state: the matrix stack depth and the bound texture.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class GlStateManager{
	public static ResourceLocation texture;
	private static int depth;

	/** pushMatrix */
	public static void func_179094_E(){
		depth++;
	}

	/** popMatrix */
	public static void func_179121_F(){
		if(depth == 0)
			throw new IllegalStateException("Stack underflow");
		depth--;
	}
}
