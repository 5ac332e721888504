// Stand-in for the maker's util mod (csokicraftutil): the parts of an OBJ model that the mod's renderer reads.
package braravo.util.model;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Point3d;

public class ObjModel{
	public List<ObjFace> faces = new ArrayList<>();
	public List<Point3d> verts = new ArrayList<>();
	public List<Point3d> normals = new ArrayList<>();
	public List<Point3d> texCoords = new ArrayList<>();

	/** One triangle: indices into verts, normals and texCoords. */
	public static class ObjFace{
		public int[] vertIDs, normalIDs, texCoordIDs;

		public ObjFace(int[] vertIDs, int[] normalIDs, int[] texCoordIDs){
			this.vertIDs = vertIDs;
			this.normalIDs = normalIDs;
			this.texCoordIDs = texCoordIDs;
		}
	}
}
