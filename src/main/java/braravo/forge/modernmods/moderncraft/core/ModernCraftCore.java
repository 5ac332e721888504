/*
 * Sets up the mod. Static fields build the creative tab and the wrench, debugger and material
 * items, and nameItem queues each one in toRegister. preInit then sets up networking and
 * capabilities, runs the machine registration event and only after that builds the machine block
 * and its item. Forge's registry events later drain toRegister, and init creates the shared item
 * stacks and the recipes. The machine registry is shared state: its ids size the block property,
 * name the recipe outputs and pick the wire model, so the wire id 31 must agree in
 * registerMachines and registerModel.
 */
package braravo.forge.modernmods.moderncraft.core;

import braravo.forge.modernmods.moderncraft.api.ModernMachineRegisterEvent;
import braravo.forge.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;
import braravo.forge.modernmods.moderncraft.core.item.ItemBlockMachine;
import braravo.forge.modernmods.moderncraft.core.item.ItemDebugger;
import braravo.forge.modernmods.moderncraft.core.item.ItemModernMaterial;
import braravo.forge.modernmods.moderncraft.core.item.ItemWrench;
import braravo.forge.modernmods.moderncraft.core.item.ModernItems;
import braravo.forge.modernmods.moderncraft.core.machine.MachineWire;
import braravo.forge.modernmods.moderncraft.core.network.HandlerUpdateMachine;
import braravo.forge.modernmods.moderncraft.core.network.HandlerUpdateMachineDummy;
import braravo.forge.modernmods.moderncraft.core.network.PacketTileUpdateMachine;
import braravo.forge.modernmods.moderncraft.core.render.MachineRendererRegistry;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.logging.Logger;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Main mod class.
 *
 */
@Mod(modid = ModernCraftCore.MODID, 
	version = ModernCraftCore.VERSION, 
	dependencies = "required-after:csokicraftutil;after:commoncapabilities",
	acceptedMinecraftVersions = "[1.12.2]")
@Mod.EventBusSubscriber
public class ModernCraftCore{
	/**
	 * Holds items and blocks between naming and registration. It is declared before the item
	 * fields so it already exists when their initializers call nameItem. Each registry handler
	 * removes only what it registered, so any entry of another type stays in the list.
	 */
	protected static List<IForgeRegistryEntry<?>> toRegister = new ArrayList<>();
	public static final String MODID = "moderncraftcore";
	public static final String VERSION = "2.0.1";

	@Mod.Instance
	public static ModernCraftCore inst;

	public static Logger dbgLog = Logger.getLogger("[ModernCraft|Core/Debug]");
	public static SimpleNetworkWrapper netHndl;

	@SidedProxy(serverSide = "braravo.forge.modernmods.moderncraft.core.CommonProxy",
			clientSide = "braravo.forge.modernmods.moderncraft.core.ClientProxy")
	public static CommonProxy proxy;

	public static MachineRendererRegistry renderer = new MachineRendererRegistry();

	// items
	public static CreativeTabs tabMachines = new CreativeTabs("ModernCraft-Machines"){

		// Builds a new stack of the wrench item on each call; wrench is read only when this runs,
		// not when the tab object is created, so its later declaration is harmless here.
		@Override
		public ItemStack func_78016_d(){
			return new ItemStack(wrench);
		}

	};

	public static Block blockMachine;
	public static Item itemMachine;

	/**
	 * Field order matters: these initializers call nameItem, which reads tabMachines and
	 * toRegister, both declared above. Moving an item above them would pass a null tab or add to a
	 * null list.
	 */
	public static Item wrench = nameItem(new ItemWrench().func_77625_d(1), "wrench");
	public static Item debugger = nameItem(new ItemDebugger().func_77625_d(1), "debugger");

	public static Item itemIngot = nameItem(new ItemModernMaterial(12), "ingot"); // copper, tin, silver, lead, aluminium, nickel, zinc, bronze, brass, steel, electrum, invar
	/**
	 * The number is how many metadata variants the item lists; ModernItems uses dust ids 0 to 14
	 * and nugget ids 0 to 12.
	 */
	public static Item itemDust = nameItem(new ItemModernMaterial(15), "dust");
	public static Item itemNugget = nameItem(new ItemModernMaterial(13), "nugget");
	public static Item itemComponent = nameItem(new ItemModernMaterial(10), "component"); // TODO component names/textures

	/**
	 * Prefixes the name with "modern", so "wrench" becomes "modernwrench". It applies that name
	 * through func_77655_b and as the registry name, puts the item on tabMachines and queues it,
	 * then returns the same item so a field can hold it.
	 */
	protected static Item nameItem(Item item, String name){
		String fullName = "modern" + name;
		toRegister.add(item.func_77655_b(fullName).setRegistryName(fullName).func_77637_a(tabMachines));
		return item;
	}

	protected static Block nameBlock(Block block, String name){
		String fullName = "modern" + name;
		toRegister.add(block.func_149663_c(fullName).setRegistryName(fullName).func_149647_a(tabMachines));
		return block;
	}
	
	/**
	 * Unlike nameItem and nameBlock, this sets only the registry name and no tab, so "machine"
	 * gives "modernmachine" for both the block and its item.
	 */
	protected static ItemBlock nameItemBlock(ItemBlock itemBlock, String name) {
		String fullName = "modern" + name;
		toRegister.add(itemBlock.setRegistryName(fullName));
		return itemBlock;
	}

	//lifecycle: ---------------------------------------------------------------
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent evt) throws IllegalAccessError, IOException{
		// This is the channel for the machine update packet; it is created first because the
		// registrations below need it.
		netHndl = new SimpleNetworkWrapper("moderncraftcore:enet");

		// Both branches register PacketTileUpdateMachine with discriminator 10 for the client
		// side, so packet ids line up; a client side gets the handler that acts on the packet, and
		// any other side gets the dummy.
		if(evt.getSide().isClient()){
			netHndl.registerMessage(HandlerUpdateMachine.class, PacketTileUpdateMachine.class, 10, Side.CLIENT);
		}else{
			netHndl.registerMessage(HandlerUpdateMachineDummy.class, PacketTileUpdateMachine.class, 10, Side.CLIENT);
		}

		ModernCapabilities.init();
		
		//now, register the tile. this is only done once, for all the machines in here
		GameRegistry.registerTileEntity(TileEntityModernElectric.class, MODID + ":tile");

		//then event to register machines
		MinecraftForge.EVENT_BUS.post(new ModernMachineRegisterEvent());
		// This must run after the event is posted, so every machine added by listeners is counted
		// before lastID is read below.
		ModernMachineRegistry.inst.onMachineRegisterFinish();

		//init block, takes setup from propMachine
        BlockModernElectric.propMachine = PropertyInteger.func_177719_a("machine", 0, ModernMachineRegistry.inst.lastID);
		// The block is built after propMachine is set and before itemMachine, because the
		// ItemBlockMachine constructor reads blockMachine; swapping the two would give the item a
		// null block.
		blockMachine = nameBlock(new BlockModernElectric(Material.field_151573_f), "machine");
		itemMachine = nameItemBlock(new ItemBlockMachine(), "machine");
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent evt){
		// The proxy serves as the GUI handler for this mod instance.
		NetworkRegistry.INSTANCE.registerGuiHandler(ModernCraftCore.inst, proxy);

		//init items and recipes
		ModernItems.initItems();
		// This runs after the machine registry was finished in preInit, since the wire outputs
		// look up machine ids by name.
		this.addRecipes();
		proxy.registerModels();
	}

	private void addRecipes(){
		// Ingredient strings such as "ingotIron" are ore dictionary names, so any matching ingot
		// is accepted.
		GameRegistry.addShapedRecipe(new ResourceLocation(MODID, "wrench"), null, new ItemStack(wrench), "i i", "sis", " i ", 'i', "ingotIron", 's', "stickWood");
		// Wire yield rises with the metal; both spellings of aluminium craft the same 8 wires. The wool takes any colour.
		String[] ingots = {"ingotCopper", "ingotIron", "ingotAluminum", "ingotAluminium", "ingotSilver", "ingotGold", "ingotElectrum"};
		// Paired with ingots by index: ingots[2] "ingotAluminum" gives yields[2] = 8 wires, so
		// both arrays must keep the same length and order.
		int[] yields = {4, 6, 8, 8, 10, 12, 14};
		// Each recipe gets its own id from the ore name, for example "wire_ingotCopper", and
		// outputs wire machine stacks whose metadata is the wire's registry id. WILDCARD_VALUE
		// lets the block ingredient match any metadata.
		for(int i = 0; i < ingots.length; i++)
			GameRegistry.addShapedRecipe(new ResourceLocation(MODID, "wire_" + ingots[i]), null, ItemBlockMachine.forMachine("wire", yields[i]), "www", "iii", "www",
					'i', ingots[i], 'w', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE));
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent e){
		proxy.postInit();
	}

	@Mod.EventHandler
	public void start(FMLServerAboutToStartEvent e) throws IOException{
		// Server start and stop are passed on to the machine registry, which may throw IOException
		// from either.
		ModernMachineRegistry.inst.onStart();
	}

	@Mod.EventHandler
	public void stop(FMLServerStoppingEvent e) throws IOException{
		ModernMachineRegistry.inst.onStop();
	}

	//util: --------------------------------------------------------------------
	private static ItemStack copyWithCount(ItemStack stack, int count){
		ItemStack copy = stack.func_77946_l();
		copy.func_190920_e(count);
		return copy;
	}

	//adders: ------------------------------------------------------------------
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event){
		IForgeRegistry<Item> reg = event.getRegistry();
		Queue<IForgeRegistryEntry<?>> processed = new LinkedList<>();
		
		// Only Item entries are taken; blocks wait for registerBlocks.
		for(IForgeRegistryEntry<?> e: toRegister){
			if(e instanceof Item){
				reg.register((Item)e);
				processed.offer(e);
			}
		}
		
		// Registered entries are removed after the loop, because removing them inside the for-each
		// would throw ConcurrentModificationException.
		toRegister.removeAll(processed);
	}
	
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event){
		// Forge fires the block registry event before the item one, so the machine block is
		// registered before its ItemBlock.
		IForgeRegistry<Block> reg = event.getRegistry();
		Queue<IForgeRegistryEntry<?>> processed = new LinkedList<>();
		
		for(IForgeRegistryEntry<?> e: toRegister){
			if(e instanceof Block){
				reg.register((Block)e);
				processed.offer(e);
			}
		}
		
		toRegister.removeAll(processed);
	}

	@SubscribeEvent
	public static void registerMachines(ModernMachineRegisterEvent evt){
		// Id 31 must match the metadata used for the wire model in registerModel. Placing a wire
		// also needs lastID to be at least 31, since propMachine only covers 0 to lastID.
		ModernMachineRegistry.inst.registerMachine(31, MachineWire.class, "wire", -1);
	}

	@SubscribeEvent
	public static void registerModel(ModelRegistryEvent evt){
		//register wire's model
		ModelResourceLocation mdlLoc = new ModelResourceLocation(ModernCraftCore.MODID + ":modernwire");
		// Maps metadata 31 of the machine item, the wire id, to the modernwire model; no other
		// machine id gets a model here.
		ModelLoader.setCustomModelResourceLocation(itemMachine, 31, mdlLoc);
	}
}
