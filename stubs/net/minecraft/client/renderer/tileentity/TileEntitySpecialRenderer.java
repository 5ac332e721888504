// Stand-in for Minecraft's tile renderer base: binding a texture warns, as the game does, when its file is missing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public class TileEntitySpecialRenderer<T extends TileEntity>{
	/** render */
	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha){
	}

	/** bindTexture */
	protected void func_147499_a(ResourceLocation location){
		String path = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
		if(TileEntitySpecialRenderer.class.getClassLoader().getResource(path) == null)
			Loader.LOG.warning("Failed to load texture: " + location);
		GlStateManager.texture = location;
	}
}
