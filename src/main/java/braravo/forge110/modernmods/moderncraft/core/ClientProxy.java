/*
 * Client-side proxy: during init it maps the wrench and debugger items at metadata 0 to their
 * inventory models and binds the shared tile renderer to TileEntityModernElectric. At post-init it
 * registers the wire renderer with that shared renderer.
 */
package braravo.forge110.modernmods.moderncraft.core;

import braravo.forge110.modernmods.moderncraft.core.render.MachineWireRenderer;
import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class ClientProxy extends CommonProxy {
	@Override
	public void registerModels() {
		ItemModelMesher imm = Minecraft.func_71410_x().func_175599_af().func_175037_a();

		ModelResourceLocation wrenchMRL = new ModelResourceLocation("ModernCraftCore:modernWrench", "inventory");
		imm.func_178086_a(ModernCraftCore.wrench, 0, wrenchMRL);
		// Registering the variant as well makes the model loader bake this model.
		ModelBakery.registerItemVariants(ModernCraftCore.wrench, new ResourceLocation[] { wrenchMRL });

		ModelResourceLocation debuggerMRL = new ModelResourceLocation("ModernCraftCore:modernDebugger", "inventory");
		imm.func_178086_a(ModernCraftCore.debugger, 0, debuggerMRL);
		ModelBakery.registerItemVariants(ModernCraftCore.debugger, new ResourceLocation[] { debuggerMRL });

		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityModernElectric.class, ModernCraftCore.renderer);
	}

	@Override
	public void postInit() {
		// 31 is the id under which ModernCraftCore registers MachineWire, so wire machines draw
		// with MachineWireRenderer.
		ModernCraftCore.renderer.addRenderer(31, MachineWireRenderer.class);
	}
}
