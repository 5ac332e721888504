// Stand-in for Minecraft's Tessellator: keeps each batch drawn (mode, texture, vertices) so a frame can be read back.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class Tessellator{
	private static final Tessellator INSTANCE = new Tessellator();
	private final BufferBuilder buffer = new BufferBuilder();
	public final List<Draw> draws = new ArrayList<>();

	/** getInstance */
	public static Tessellator func_178181_a(){
		return INSTANCE;
	}

	/** getBuffer */
	public BufferBuilder func_178180_c(){
		return buffer;
	}

	/** draw */
	public void func_78381_a(){
		int mode = buffer.getDrawMode();
		draws.add(new Draw(mode, GlStateManager.texture, buffer.finishDrawing()));
	}

	/** One batch: GL mode (7 quads, 4 triangles), the bound texture and each vertex as x, y, z, u, v, nx, ny, nz. */
	public static class Draw{
		public final int mode;
		public final ResourceLocation texture;
		public final List<double[]> vertices;

		Draw(int mode, ResourceLocation texture, List<double[]> vertices){
			this.mode = mode;
			this.texture = texture;
			this.vertices = vertices;
		}
	}
}
