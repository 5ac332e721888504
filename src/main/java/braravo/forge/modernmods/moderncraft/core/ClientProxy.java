/*
 * Client-side proxy that binds item models for the wrench, the debugger and the machine item, and
 * binds the shared tile renderer for TileEntityModernElectric. postInit then adds the wire
 * renderer. The wrench and debugger each get a single inventory model at metadata 0, while the
 * machine item uses a mesh definition that maps every stack to one model.
 */
package braravo.forge.modernmods.moderncraft.core;

import braravo.forge.modernmods.moderncraft.core.render.MachineWireRenderer;
import braravo.forge.modernmods.moderncraft.core.render.TileEntityModernElectricRenderer;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class ClientProxy extends CommonProxy{
	/**
	 * One renderer instance is created when the class loads and is shared by all electric machine
	 * tiles.
	 */
	public static TileEntitySpecialRenderer teRender = new TileEntityModernElectricRenderer();
	@Override
	public void registerModels(){
		ItemModelMesher imm = Minecraft.func_71410_x().func_175599_af().func_175037_a();
		ModelResourceLocation wrenchMRL = new ModelResourceLocation("moderncraftcore:modernwrench", "inventory");
		imm.func_178086_a(ModernCraftCore.wrench, 0, wrenchMRL);
		// registerItemVariants makes the model bakery load this location; setting the mesher alone
		// only points the item at it.
		ModelBakery.registerItemVariants(ModernCraftCore.wrench, new ResourceLocation[]{wrenchMRL});
		
		ModelResourceLocation debuggerMRL = new ModelResourceLocation("moderncraftcore:moderndebugger", "inventory");
		imm.func_178086_a(ModernCraftCore.debugger, 0, debuggerMRL);
		ModelBakery.registerItemVariants(ModernCraftCore.debugger, new ResourceLocation[]{debuggerMRL});
		
		ModelResourceLocation itemBlockMRL = new ModelResourceLocation("moderncraftcore:modernmachine", "inventory");
		// The lambda ignores the stack, so every machine variant shows the same inventory model.
		imm.func_178080_a(ModernCraftCore.itemMachine, stack -> itemBlockMRL);
		ModelBakery.registerItemVariants(ModernCraftCore.itemMachine, new ResourceLocation[]{itemBlockMRL});
		
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityModernElectric.class, teRender);
	}
	
	@Override
	public void postInit(){
		ModernCraftCore.renderer.addRenderer(31, MachineWireRenderer.class);
	}
}
