/*
 * Deprecated helper that draws an ObjModel at offset x, y, z in a single buffer pass. For each
 * face, it looks up position, texture coordinate and normal through the face's index arrays and
 * writes them in that order.
 */
package braravo.forge.modernmods.moderncraft.core.render;

import braravo.util.model.ObjModel;

import javax.vecmath.Point3d;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

@Deprecated
public class ObjRenderer{
	public static void draw(ObjModel model, double x, double y, double z){
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder vbuf = tessellator.func_178180_c();
		vbuf.func_181668_a(4, DefaultVertexFormats.field_181710_j);
		for(ObjModel.ObjFace face : model.faces){
			// Exactly three corners are read per face, so each face needs three entries in every
			// index array. Only the x and y of a texture coordinate are used.
			for(int t = 0; t<3; t++){
				Point3d vert = model.verts.get(face.vertIDs[t]);
				Point3d norm = model.normals.get(face.normalIDs[t]);
				Point3d texCoord = model.texCoords.get(face.texCoordIDs[t]);
				vbuf.func_181662_b(x+vert.x, y+vert.y, z+vert.z).func_187315_a(texCoord.x, texCoord.y).func_181663_c((float) norm.x, (float) norm.y, (float) norm.z).func_181675_d();
			}
		}
		tessellator.func_78381_a();
	}
}
