// Stand-in for Minecraft's vertex buffer: begin, then vertices each ended by endVertex, then the Tessellator draws them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder{
	private boolean drawing;
	private int mode;
	private final List<double[]> vertices = new ArrayList<>();
	private final double[] vertex = new double[8];

	/** begin */
	public void func_181668_a(int glMode, VertexFormat format){
		if(drawing)
			throw new IllegalStateException("Already building!");
		drawing = true;
		mode = glMode;
		vertices.clear();
	}

	/** pos */
	public BufferBuilder func_181662_b(double x, double y, double z){
		return set(0, x, y, z);
	}

	/** tex */
	public BufferBuilder func_187315_a(double u, double v){
		return set(3, u, v);
	}

	/** normal */
	public BufferBuilder func_181663_c(float x, float y, float z){
		return set(5, x, y, z);
	}

	/** endVertex */
	public void func_181675_d(){
		// Stores all eight slots whatever format begin got, so an unset value repeats the previous
		// vertex's; the game writes only the format's elements.
		vertices.add(vertex.clone());
	}

	private BufferBuilder set(int at, double... values){
		System.arraycopy(values, 0, vertex, at, values.length);
		return this;
	}

	int getDrawMode(){
		return mode;
	}

	List<double[]> finishDrawing(){
		if(!drawing)
			throw new IllegalStateException("Not building!");
		drawing = false;
		return new ArrayList<>(vertices);
	}
}
