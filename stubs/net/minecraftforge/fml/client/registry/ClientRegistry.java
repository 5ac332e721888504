// Stand-in for Forge's client registry: the special renderer bound to each tile class.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry{
	private static final Map<Class<?>, TileEntitySpecialRenderer<?>> renderers = new HashMap<>();

	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileClass, TileEntitySpecialRenderer<? super T> renderer){
		// Only stored here; Forge puts it in the dispatcher and sets its dispatcher.
		renderers.put(tileClass, renderer);
	}

	@SuppressWarnings("unchecked")
	public static <T extends TileEntity> TileEntitySpecialRenderer<T> getRenderer(Class<T> tileClass){
		return (TileEntitySpecialRenderer<T>)renderers.get(tileClass);
	}
}
