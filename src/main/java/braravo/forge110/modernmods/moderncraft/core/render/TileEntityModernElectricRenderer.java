/*
 * Renders modern electric tiles by finding the MachineRenderer registered for the tile's machine
 * ID and handing it the tile's machine and render offset. An ID with nothing registered draws only
 * what the base renderer draws.
 */
package braravo.forge110.modernmods.moderncraft.core.render;

import braravo.forge110.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

public class TileEntityModernElectricRenderer extends TileEntitySpecialRenderer<TileEntityModernElectric>{
	protected Map<Integer, MachineRenderer> renderers = new HashMap<Integer, MachineRenderer>();
	
	@Override
	public void func_180535_a(TileEntityModernElectric te, double x, double y, double z, float partialTicks, int destroyStage){
		super.func_180535_a(te, x, y, z, partialTicks, destroyStage);
		MachineRenderer renderer = getRenderer(te.machineID());
		if(renderer != null){
			renderer.renderMachineAt(te.getMachine(), x, y, z, partialTicks, destroyStage);
		}
	}
	
	/**
	 * Lets machine renderers bind a texture from a plain path string.
	 */
	public void bindTexture(String s){
		super.func_147499_a(new ResourceLocation(s));
	}
	
	public void addRenderer(int id, Class<? extends MachineRenderer> cls){
		try{
			// Reflection needs a public constructor that takes this class; any failure is logged
			// and leaves the map unchanged.
			MachineRenderer rInst = cls.getConstructor(TileEntityModernElectricRenderer.class).newInstance(this);
			// A repeated ID replaces the earlier renderer.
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
