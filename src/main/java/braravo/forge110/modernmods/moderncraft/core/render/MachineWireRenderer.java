/*
 * Draws a wire machine as flat textured quads on the faces of a central cube spanning 0.25 to 0.75
 * on each axis, with arms that stretch out to the block edge toward each side its connection map
 * holds. The side values in that map are the only machine state read here, and each vertex is
 * placed relative to the x, y, z render offset.
 */
package braravo.forge110.modernmods.moderncraft.core.render;

import braravo.forge110.modernmods.moderncraft.core.machine.IMachineElectric;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;

public class MachineWireRenderer extends MachineRenderer{
	public MachineWireRenderer(TileEntityModernElectricRenderer ter){
		super(ter);
	}
	
	@Override
	public void renderMachineAt(IMachineElectric machine, double x, double y, double z, float partialTicks, int destroyStage){
		// One pass per side index, and EnumFacing index n picks the switch case for that pass; the
		// matrix push and pop bracket each pass.
		for(int n = 0; n < 6; n++){
			GlStateManager.func_179094_E();
			// Goes through the tile renderer, which wraps the path in a ResourceLocation.
			renderer.bindTexture("moderncraftcore:textures/model/modernWire.png");
			Tessellator tessellator = Tessellator.func_178181_a();
			VertexBuffer vbuf = tessellator.func_178180_c();
			
			EnumFacing facing = EnumFacing.func_82600_a(n);
			// Bounds start at the core cube, and each connected side pushes one bound to 0.0 or
			// 1.0; with EAST and DOWN connected, x runs 0.25 to 1.0 and y runs 0.0 to 0.75, while
			// z stays 0.25 to 0.75.
			double maxX = 0.75, maxY = 0.75, maxZ = 0.75, minX = 0.25, minY = 0.25, minZ = 0.25;
			
			// extend the wire to the block edge on each connected side
			if(machine.getConnections().containsValue(EnumFacing.EAST)){
				maxX = 1.0;
			}
			if(machine.getConnections().containsValue(EnumFacing.WEST)){
				minX = 0.0;
			}
			if(machine.getConnections().containsValue(EnumFacing.UP)){
				maxY = 1.0;
			}
			if(machine.getConnections().containsValue(EnumFacing.DOWN)){
				minY = 0.0;
			}
			if(machine.getConnections().containsValue(EnumFacing.SOUTH)){
				maxZ = 1.0;
			}
			if(machine.getConnections().containsValue(EnumFacing.NORTH)){
				minZ = 0.0;
			}
			
			// Mode 7 is GL_QUADS, so every four vertices make one quad, and each vertex takes a
			// position and then a texture coordinate.
			vbuf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
			switch(facing){
				// Top face of the core at y 0.75: the first quad is the X arm (minX to maxX over z
				// 0.25 to 0.75) and the second is the Z arm (x 0.25 to 0.75 over minZ to maxZ),
				// which together make a cross.
				case UP:
					// Every quad maps u 0 to 0.75 and v 0 to 0.375, so a longer arm stretches that
					// texture region instead of repeating it.
					vbuf.func_181662_b(minX+x, 0.75+y, 0.75+z).func_187315_a(0.0, 0.375).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.75+y, 0.75+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.75+y, 0.25+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(minX+x, 0.75+y, 0.25+z).func_187315_a(0.0, 0.0).func_181675_d();
					
					vbuf.func_181662_b(0.25+x, 0.75+y, maxZ+z).func_187315_a(0.0, 0.375).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.75+y, maxZ+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.75+y, minZ+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.75+y, minZ+z).func_187315_a(0.0, 0.0).func_181675_d();
				// Same cross on the bottom face at y 0.25, with its vertices in the opposite order
				// from the top face.
				case DOWN:
					vbuf.func_181662_b(minX+x, 0.25+y, 0.25+z).func_187315_a(0.0, 0.0).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.25+y, 0.25+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.25+y, 0.75+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(minX+x, 0.25+y, 0.75+z).func_187315_a(0.0, 0.375).func_181675_d();
					
					vbuf.func_181662_b(0.25+x, 0.25+y, minZ+z).func_187315_a(0.0, 0.0).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.25+y, minZ+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.25+y, maxZ+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.25+y, maxZ+z).func_187315_a(0.0, 0.375).func_181675_d();
				// Plane z 0.75: an X arm over y 0.25 to 0.75, then a Y arm from minY to maxY.
				case SOUTH:
					vbuf.func_181662_b(minX+x, 0.25+y, 0.75+z).func_187315_a(0.0, 0.0).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.25+y, 0.75+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.75+y, 0.75+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(minX+x, 0.75+y, 0.75+z).func_187315_a(0.0, 0.375).func_181675_d();
					
					vbuf.func_181662_b(0.25+x, minY+y, 0.75+z).func_187315_a(0.0, 0.0).func_181675_d();
					vbuf.func_181662_b(0.75+x, minY+y, 0.75+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(0.75+x, maxY+y, 0.75+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(0.25+x, maxY+y, 0.75+z).func_187315_a(0.0, 0.375).func_181675_d();
				// Plane z 0.25, with the same two arms as SOUTH.
				case NORTH:
					vbuf.func_181662_b(minX+x, 0.75+y, 0.25+z).func_187315_a(0.0, 0.375).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.75+y, 0.25+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(maxX+x, 0.25+y, 0.25+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(minX+x, 0.25+y, 0.25+z).func_187315_a(0.0, 0.0).func_181675_d();
					
					vbuf.func_181662_b(0.25+x, maxY+y, 0.25+z).func_187315_a(0.0, 0.375).func_181675_d();
					vbuf.func_181662_b(0.75+x, maxY+y, 0.25+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(0.75+x, minY+y, 0.25+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(0.25+x, minY+y, 0.25+z).func_187315_a(0.0, 0.0).func_181675_d();
				// Plane x 0.75: a Z arm over y 0.25 to 0.75, then a Y arm over z 0.25 to 0.75.
				case EAST:
					vbuf.func_181662_b(0.75+x, 0.75+y, minZ+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.75+y, maxZ+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.25+y, maxZ+z).func_187315_a(0.0, 0.375).func_181675_d();
					vbuf.func_181662_b(0.75+x, 0.25+y, minZ+z).func_187315_a(0.0, 0.0).func_181675_d();
					
					vbuf.func_181662_b(0.75+x, maxY+y, 0.25+z).func_187315_a(0.75, 0.0).func_181675_d();
					vbuf.func_181662_b(0.75+x, maxY+y, 0.75+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(0.75+x, minY+y, 0.75+z).func_187315_a(0.0, 0.375).func_181675_d();
					vbuf.func_181662_b(0.75+x, minY+y, 0.25+z).func_187315_a(0.0, 0.0).func_181675_d();
				// Plane x 0.25, with the same two arms as EAST.
				case WEST:
					vbuf.func_181662_b(0.25+x, 0.25+y, minZ+z).func_187315_a(0.0, 0.0).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.25+y, maxZ+z).func_187315_a(0.0, 0.375).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.75+y, maxZ+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(0.25+x, 0.75+y, minZ+z).func_187315_a(0.75, 0.0).func_181675_d();
					
					vbuf.func_181662_b(0.25+x, minY+y, 0.25+z).func_187315_a(0.0, 0.0).func_181675_d();
					vbuf.func_181662_b(0.25+x, minY+y, 0.75+z).func_187315_a(0.0, 0.375).func_181675_d();
					vbuf.func_181662_b(0.25+x, maxY+y, 0.75+z).func_187315_a(0.75, 0.375).func_181675_d();
					vbuf.func_181662_b(0.25+x, maxY+y, 0.25+z).func_187315_a(0.75, 0.0).func_181675_d();
				break;
			}
			// Draws the quads buffered since this pass's begin call, so each pass sends its own
			// batch.
			tessellator.func_78381_a();
			GlStateManager.func_179121_F();
		}
	}
}
