/*
 * Streams a model's triangles into the tessellator, offsetting every vertex by x, y, z. Each face
 * gives three index triples into the model's vertex, normal and texture-coordinate lists. Each
 * vertex is written as position, then texture, then normal, and then ended.
 */
package braravo.forge110.modernmods.moderncraft.core.render;

import braravo.util.model.ObjModel;

import javax.vecmath.Point3d;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

@Deprecated
public class ObjRenderer{
	public static void draw(ObjModel model, double x, double y, double z){
		Tessellator tessellator = Tessellator.func_178181_a();
		VertexBuffer vbuf = tessellator.func_178180_c();
		// mode 4: triangles
		vbuf.func_181668_a(4, DefaultVertexFormats.field_181710_j);
		for(ObjModel.ObjFace face : model.faces){
			for(int i = 0; i < 3; i++){
				Point3d vert = (Point3d)model.verts.get(face.vertIDs[i]);
				Point3d norm = (Point3d)model.normals.get(face.normalIDs[i]);
				// Only the x and y of the texture point are used, as u and v.
				Point3d texCoord = (Point3d)model.texCoords.get(face.texCoordIDs[i]);
				vbuf.func_181662_b(x + vert.x, y + vert.y, z + vert.z)
					.func_187315_a(texCoord.x, texCoord.y)
					.func_181663_c((float)norm.x, (float)norm.y, (float)norm.z)
					.func_181675_d();
			}
		}
		tessellator.func_78381_a();
	}
}
