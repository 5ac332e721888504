/*
 * Draws a machine tile by using the tile's registry id to pick a MachineRenderer, then handing
 * that renderer the wrapped machine along with the render coordinates and timing values.
 */
package braravo.forge.modernmods.moderncraft.core.render;

import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

public class TileEntityModernElectricRenderer extends TileEntitySpecialRenderer<TileEntityModernElectric> {
	@Override
	public void func_192841_a(TileEntityModernElectric te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
		// The lookup may give null, for example when no renderer is registered for the id. In that
		// case only the superclass call runs.
		MachineRenderer renderer = ModernCraftCore.renderer.getRenderer(te.machineID());
        if(renderer != null)
        	renderer.renderMachineAt(te.getMachine(), x, y, z, partialTicks, destroyStage);
	}

	/**
	 * Binds the texture at the given resource path.
	 */
	public void bindTexture(String s) {
		// Wraps the raw path in a ResourceLocation before passing it to the superclass method.
		super.func_147499_a(new ResourceLocation(s));
	}
}
