/*
 * Mod entry point: static fields build the creative tab, machine block and item, tile renderer,
 * wrench and debugger, and the Forge lifecycle handlers wire them up in order. Pre-init prepares
 * the machine registry, registers the tile entity, the wire machine under id 31 and the
 * client-handled packet. Init registers the GUI handler, block, items and recipes, then client
 * models; post-init lets the proxy add machine renderers. Server start and stop are forwarded to
 * the machine registry.
 */
package braravo.forge110.modernmods.moderncraft.core;

import braravo.forge110.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge110.modernmods.moderncraft.core.item.ItemBlockMachine;
import braravo.forge110.modernmods.moderncraft.core.item.ItemDebugger;
import braravo.forge110.modernmods.moderncraft.core.item.ItemWrench;
import braravo.forge110.modernmods.moderncraft.core.machine.MachineWire;
import braravo.forge110.modernmods.moderncraft.core.network.HandlerUpdateMachine;
import braravo.forge110.modernmods.moderncraft.core.network.PacketTileUpdateMachine;
import braravo.forge110.modernmods.moderncraft.core.render.TileEntityModernElectricRenderer;
import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.io.IOException;
import java.util.logging.Logger;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * CommonCapabilities is only an ordering dependency; BlockMachine checks at run time whether it is
 * loaded before using its wrench capability.
 */
@Mod(modid = ModernCraftCore.MODID, version = ModernCraftCore.VERSION, dependencies = "required-after:BraraVoUtil;after:CommonCapabilities", acceptedMinecraftVersions = "[1.10.2]")
public class ModernCraftCore {

	public static final String MODID = "ModernCraftCore";
	public static final String VERSION = "1.7.1";
	@Mod.Instance
	public static ModernCraftCore inst;
	public static Logger dbgLog = Logger.getLogger("[ModernCraft|Core/Debug]");
	public static SimpleNetworkWrapper netHndl;

	/**
	 * Forge fills this with ClientProxy on the client and CommonProxy on a dedicated server, so
	 * registerModels and postInit do work only on the client.
	 */
	@SidedProxy(serverSide = "braravo.forge110.modernmods.moderncraft.core.CommonProxy", clientSide = "braravo.forge110.modernmods.moderncraft.core.ClientProxy")
	public static CommonProxy proxy;

	public static CreativeTabs tabMachines = new CreativeTabs("ModernCraft-Machines") {
		// The wrench field is read when this method runs, so its being initialized further down
		// does not leave the icon null.
		@Override
		public Item func_78016_d() {
			return wrench;
		}
	};

	/**
	 * The block and its item share the registry name modernMachine.
	 */
	public static Block blockMachine = new BlockMachine(Material.field_151573_f)
			.func_149647_a(tabMachines).setRegistryName("modernMachine");
	public static Item itemMachine = new ItemBlockMachine().setRegistryName("modernMachine");
	
	public static TileEntityModernElectricRenderer renderer = new TileEntityModernElectricRenderer();

	public static Item wrench = new ItemWrench() 
			.func_77655_b("modernWrench")
			.setRegistryName("modernWrench").func_77637_a(tabMachines);
	
	public static Item debugger = new ItemDebugger()
			.func_77655_b("modernDebugger")
			.setRegistryName("modernDebugger").func_77637_a(tabMachines);

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent evt) throws IllegalAccessError, IOException {
		// The registry is initialized before any machine is registered with it.
		ModernMachineRegistry.inst.onInit();
		GameRegistry.registerTileEntity(TileEntityModernElectric.class, "ModernCraftCore:tile");

		ModernMachineRegistry.inst.registerMachine(31, MachineWire.class, "wire", -1);

		netHndl = new SimpleNetworkWrapper("ModernCraftCore:enet");
		// Packets of this type use discriminator 10 and are handled on the client side.
		netHndl.registerMessage(HandlerUpdateMachine.class, PacketTileUpdateMachine.class, 10, Side.CLIENT);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent evt) {
		// The proxy doubles as the GUI handler that the openGui call in BlockMachine reaches.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy);
		GameRegistry.register(blockMachine);
		GameRegistry.register(itemMachine);
		GameRegistry.register(wrench);
		GameRegistry.register(debugger);

		GameRegistry.addRecipe(
				new ShapedOreRecipe(new ItemStack(wrench), "i i", "sis", " i ", 'i', "ingotIron", 's', "stickWood"));
		// Wire recipes differ only in the ingot ore name and the number passed to forMachine,
		// rising from 4 for copper to 14 for electrum. The other ingredient matches any metadata
		// through WILDCARD_VALUE.
		GameRegistry.addRecipe(new ShapedOreRecipe(ItemBlockMachine.forMachine("wire", 4), "www", "iii", "www",
				'i', "ingotCopper", 'w', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE)));
		GameRegistry.addRecipe(new ShapedOreRecipe(ItemBlockMachine.forMachine("wire", 6), "www", "iii", "www",
				'i', "ingotIron", 'w', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE)));
		GameRegistry.addRecipe(new ShapedOreRecipe(ItemBlockMachine.forMachine("wire", 8), "www", "iii", "www",
				'i', "ingotAluminum", 'w', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE)));
		// Both spellings of the aluminium ore name are accepted, each giving the same result.
		GameRegistry.addRecipe(new ShapedOreRecipe(ItemBlockMachine.forMachine("wire", 8), "www", "iii", "www",
				'i', "ingotAluminium", 'w', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE)));
		GameRegistry.addRecipe(new ShapedOreRecipe(ItemBlockMachine.forMachine("wire", 10), "www", "iii", "www",
				'i', "ingotSilver", 'w', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE)));
		GameRegistry.addRecipe(new ShapedOreRecipe(ItemBlockMachine.forMachine("wire", 12), "www", "iii", "www",
				'i', "ingotGold", 'w', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE)));
		GameRegistry.addRecipe(new ShapedOreRecipe(ItemBlockMachine.forMachine("wire", 14), "www", "iii", "www",
				'i', "ingotElectrum", 'w', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE)));

		// Models are registered last, after the items they refer to.
		proxy.registerModels();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent e) {
		proxy.postInit();
	}

	@Mod.EventHandler
	public void start(FMLServerAboutToStartEvent e) throws IOException {
		// Server start and stop are passed to the machine registry, and its work there may throw
		// IOException.
		ModernMachineRegistry.inst.onStart();
	}

	@Mod.EventHandler
	public void stop(FMLServerStoppingEvent e) throws IOException {
		ModernMachineRegistry.inst.onStop();
	}
}
