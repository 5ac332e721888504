package braravo.forge110.modernmods.moderncraft.core.render;

import braravo.forge110.modernmods.moderncraft.core.machine.IMachineElectric;

/**
 * Draws one kind of machine. Subclasses need a public constructor taking the
 * TileEntityModernElectricRenderer, because addRenderer creates them reflectively through it.
 */
public abstract class MachineRenderer{
	protected TileEntityModernElectricRenderer renderer;
	
	public MachineRenderer(TileEntityModernElectricRenderer ter){
		renderer = ter;
	}
	
	/**
	 * Render the machine's model
	 * @param machine the machine to render
	 * @param x the x position
	 * @param y the y position
	 * @param z the z position
	 * @param partialTicks how far the animation has progressed this frame
	 * @param destroyStage the block breaking stage
	 */
	public abstract void renderMachineAt(IMachineElectric machine, double x, double y, double z, float partialTicks, int destroyStage);
}
