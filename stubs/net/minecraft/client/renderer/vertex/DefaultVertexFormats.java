// Stand-in for Minecraft's vertex formats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats{
	/** POSITION_TEX */
	public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
	/** POSITION_TEX_NORMAL */
	public static final VertexFormat field_181710_j = new VertexFormat("POSITION_TEX_NORMAL");
}
