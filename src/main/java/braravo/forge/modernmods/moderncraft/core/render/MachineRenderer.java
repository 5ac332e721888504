/*
 * Base for per-machine drawing: a subclass gets the shared TileEntityModernElectricRenderer in its
 * constructor and draws a machine at the given offset.
 */
package braravo.forge.modernmods.moderncraft.core.render;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;

public abstract class MachineRenderer{
	protected TileEntityModernElectricRenderer renderer;
	
	public MachineRenderer(TileEntityModernElectricRenderer ter){
		this.renderer = ter;
	}
	
	public abstract void renderMachineAt(IModernMachineElectric machine, double x, double y, double z, float partialTicks, int destroyStage);

}
