/*
 * Maps machine ids to one renderer instance each, built at registration. Registering an id again
 * replaces the earlier renderer, and getRenderer returns null for ids never registered or whose
 * construction failed.
 */
package braravo.forge.modernmods.moderncraft.core.render;

import braravo.forge.modernmods.moderncraft.core.ClientProxy;
import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;

import java.util.HashMap;
import java.util.Map;

public class MachineRendererRegistry{
	protected Map<Integer, MachineRenderer> renderers = new HashMap<>();

	public void addRenderer(int id, Class<? extends MachineRenderer> cls){
		try{
			// Needs a public constructor taking TileEntityModernElectricRenderer and passes the
			// current ClientProxy.teRender. Any exception is logged below and leaves the id
			// unregistered.
			MachineRenderer rInst = cls.getConstructor(TileEntityModernElectricRenderer.class).newInstance(ClientProxy.teRender);
			renderers.put(id, rInst);
		}catch(Exception e){
			ModernCraftCore.dbgLog.severe("Can't register renderer: "+cls.getName()+" (id:"+id+"), because:"+e.getClass().getName()+" : "+e.getMessage());
			e.printStackTrace();
		}
	}

	public MachineRenderer getRenderer(int id){
		return renderers.get(id);
	}
}
