/*
 * Draws a wire as a central box from .25 to .75 in block units, with arms reaching the block edge
 * on each side listed in the machine's connections, textured from modernwire.png. Each of six
 * passes binds the texture, computes the bounds, opens the buffer, emits quads through a switch
 * that falls through, and draws. Every vertex is offset by x, y, z. Each pass is wrapped in
 * GlStateManager calls at its start and end.
 */
package braravo.forge.modernmods.moderncraft.core.render;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;

public class MachineWireRenderer extends MachineRenderer{
	public MachineWireRenderer(TileEntityModernElectricRenderer ter){
		super(ter);
	}

	@Override
	public void renderMachineAt(IModernMachineElectric machine, double x, double y, double z, float partialTicks, int destroyStage){
		// The facing for pass n picks where drawing starts in the switch. The UP pass emits all
		// twelve quads and the WEST pass only its last two, so the later faces are emitted several
		// times, the WEST quads in all six passes.
		for(int n=0; n<6; n++){
			GlStateManager.func_179094_E();
			renderer.bindTexture("moderncraftcore:textures/model/modernwire.png");
			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder vbuf = tessellator.func_178180_c();
			EnumFacing facing = EnumFacing.func_82600_a(n);
			// The bounds do not depend on n. Each connected side moves one bound out to the block
			// face, e.g. EAST and WEST links give minX 0 and maxX 1, so the X-arm quads span the
			// full width while the Z arm stays at .25 to .75.
			double maxX = .75, maxY = .75, maxZ = .75, minX = .25, minY = .25, minZ = .25;
			if(machine.getConnections().containsValue(EnumFacing.EAST)){
				maxX = 1;
			}
			if(machine.getConnections().containsValue(EnumFacing.WEST)){
				minX = 0;
			}
			if(machine.getConnections().containsValue(EnumFacing.UP)){
				maxY = 1;
			}
			if(machine.getConnections().containsValue(EnumFacing.DOWN)){
				minY = 0;
			}
			if(machine.getConnections().containsValue(EnumFacing.SOUTH)){
				maxZ = 1;
			}
			if(machine.getConnections().containsValue(EnumFacing.NORTH)){
				minZ = 0;
			}
			// Each group of four vertices below is one face.
			vbuf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
			// cases fall through, so each facing also draws the faces listed after it
			switch(facing){
				case UP:
					// On the top plane at y .75, the first quad spans the X arm from minX to maxX
					// at z .25 to .75, and the second spans the Z arm from minZ to maxZ at x .25
					// to .75; the two overlap over the core. Every quad maps to u 0 to .75 and v 0
					// to .375, so a longer arm stretches the same texture area.
					vbuf.func_181662_b(minX+x, 0.75+y, 0.75+z).func_187315_a(0, .375).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.75+y, 0.75+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.75+y, 0.25+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(minX+x, 0.75+y, 0.25+z).func_187315_a(0, 0).func_181675_d();

					vbuf.func_181662_b(0.25+x, 0.75+y, maxZ+z).func_187315_a(0, .375).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.75+y, maxZ+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.75+y, minZ+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.75+y, minZ+z).func_187315_a(0, 0).func_181675_d();
				case DOWN:
					// The bottom plane at y .25 uses the same two spans, with the corners listed
					// in the opposite turning order from the top quads.
					vbuf.func_181662_b(minX+x, 0.25+y, 0.25+z).func_187315_a(0, 0).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.25+y, 0.25+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.25+y, 0.75+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(minX+x, 0.25+y, 0.75+z).func_187315_a(0, .375).func_181675_d();

					vbuf.func_181662_b(0.25+x, 0.25+y, minZ+z).func_187315_a(0, 0).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.25+y, minZ+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.25+y, maxZ+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.25+y, maxZ+z).func_187315_a(0, .375).func_181675_d();
				case SOUTH:
					// On the plane z .75, the first quad spans the X arm over y .25 to .75, and
					// the second spans the Y arm from minY to maxY at x .25 to .75.
					vbuf.func_181662_b(minX+x, 0.25+y, 0.75+z).func_187315_a(0, 0).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.25+y, 0.75+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.75+y, 0.75+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(minX+x, 0.75+y, 0.75+z).func_187315_a(0, .375).func_181675_d();

					vbuf.func_181662_b(0.25+x, minY+y, 0.75+z).func_187315_a(0, 0).func_181675_d();
					vbuf.func_181662_b(0.75+x, minY+y, 0.75+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(0.75+x, maxY+y, 0.75+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(0.25+x, maxY+y, 0.75+z).func_187315_a(0, .375).func_181675_d();
				case NORTH:
					// On the plane z .25, the two spans match the z .75 face, with the corners in
					// the opposite turning order.
					vbuf.func_181662_b(minX+x, 0.75+y, 0.25+z).func_187315_a(0, .375).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.75+y, 0.25+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.25+y, 0.25+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(minX+x, 0.25+y, 0.25+z).func_187315_a(0, 0).func_181675_d();

					vbuf.func_181662_b(0.25+x, maxY+y, 0.25+z).func_187315_a(0, .375).func_181675_d();
					vbuf.func_181662_b(0.75+x, maxY+y, 0.25+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(0.75+x, minY+y, 0.25+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(0.25+x, minY+y, 0.25+z).func_187315_a(0, 0).func_181675_d();
				case EAST:
					// On the plane x .75, the first quad spans the Z arm from minZ to maxZ over y
					// .25 to .75, and the second spans the Y arm at z .25 to .75.
					vbuf.func_181662_b(0.75+x, 0.75+y, minZ+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.75+y, maxZ+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.25+y, maxZ+z).func_187315_a(0, .375).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.25+y, minZ+z).func_187315_a(0, 0).func_181675_d();

					vbuf.func_181662_b(0.75+x, maxY+y, 0.25+z).func_187315_a(.75, 0).func_181675_d();
					vbuf.func_181662_b(0.75+x, maxY+y, 0.75+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(0.75+x, minY+y, 0.75+z).func_187315_a(0, .375).func_181675_d();
					vbuf.func_181662_b(0.75+x, minY+y, 0.25+z).func_187315_a(0, 0).func_181675_d();
				case WEST:
					// The plane x .25 uses the same spans as the x .75 face.
					vbuf.func_181662_b(0.25+x, 0.25+y, minZ+z).func_187315_a(0, 0).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.25+y, maxZ+z).func_187315_a(0, .375).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.75+y, maxZ+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.75+y, minZ+z).func_187315_a(.75, 0).func_181675_d();

					vbuf.func_181662_b(0.25+x, minY+y, 0.25+z).func_187315_a(0, 0).func_181675_d();
					vbuf.func_181662_b(0.25+x, minY+y, 0.75+z).func_187315_a(0, .375).func_181675_d();
					vbuf.func_181662_b(0.25+x, maxY+y, 0.75+z).func_187315_a(.75, .375).func_181675_d();
					vbuf.func_181662_b(0.25+x, maxY+y, 0.25+z).func_187315_a(.75, 0).func_181675_d();
			}
			// Draws this pass's buffer before the closing GlStateManager call that pairs with the
			// one at the start of the pass.
			tessellator.func_78381_a();
			GlStateManager.func_179121_F();
		}

	}

}
