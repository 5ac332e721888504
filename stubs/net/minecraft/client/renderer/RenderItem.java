// Stand-in for Minecraft's item renderer: holds the item model mesher.
package net.minecraft.client.renderer;

public class RenderItem{
	private final ItemModelMesher itemModelMesher = new ItemModelMesher();

	/** getItemModelMesher */
	public ItemModelMesher func_175037_a(){
		return itemModelMesher;
	}
}
