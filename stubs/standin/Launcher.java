// Stand-in for the host's driving part (Forge's loader, the game's server and its client): loads the mod found beside
// this class on a side through the lifecycle in Forge 1.12.2's order, runs a server on a save folder, and plays a short
// session with it (main), its player taking three wires from the creative tab. Tests boot the mod through the same calls.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;
import braravo.forge.modernmods.moderncraft.api.ModernEnergyNet;
import braravo.forge.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.cyclops.commoncapabilities.capability.wrench.WrenchConfig;

public class Launcher{
	public static Side side;
	public static World server, client;
	private static Object mod;

	/** Loads the mod on a side; commonCapabilities loads that optional mod as present (before this one, as it is ordered). */
	public static void load(Side side, boolean commonCapabilities) throws Exception{
		Launcher.side = side;
		// This id is marked as loaded even though no such mod is present, while Forge marks only
		// mods it actually found.
		Loader.addLoadedMod("csokicraftutil");
		// Classes are found only by walking the directory this class was loaded from, so the mod
		// must be loose class files there, unlike Forge's loader, which reads mod jars.
		File root = new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> classes = new ArrayList<>();
		scan(root, "", classes);
		for(Class<?> c : classes)
			for(Field f : c.getDeclaredFields())
				if(f.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(f.getModifiers()))
					CapabilityManager.INSTANCE.addInject(f);
		if(commonCapabilities){
			Loader.addLoadedMod("commoncapabilities");
			WrenchConfig.register();
		}
		// Only the first @Mod class found is loaded, while Forge loads every mod it discovers.
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().get();
		String modid = modClass.getAnnotation(Mod.class).modid();
		Loader.addLoadedMod(modid);
		Loader.setActiveModId(modid);
		mod = modClass.newInstance();
		for(Field f : modClass.getDeclaredFields()){
			if(f.isAnnotationPresent(Mod.Instance.class))
				f.set(null, mod);
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if(proxy != null)
				f.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}
		for(Class<?> c : classes)
			if(c.isAnnotationPresent(Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(c);
		fire(new FMLPreInitializationEvent(side));
		// Only blocks and items get a Register event here, while Forge also fires one for recipes
		// and its other registries.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		if(side.isClient())
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		fire(new FMLInitializationEvent());
		fire(new FMLPostInitializationEvent());
		Loader.setActiveModId(null);
	}

	private static void scan(File dir, String pkg, List<Class<?>> classes) throws ClassNotFoundException{
		for(File f : dir.listFiles()){
			String name = pkg + f.getName();
			if(f.isDirectory())
				scan(f, name + ".", classes);
			else if(name.endsWith(".class") && !name.endsWith("package-info.class"))
				classes.add(Class.forName(name.substring(0, name.length() - 6), false, Launcher.class.getClassLoader()));
		}
	}

	/** Calls the mod's @Mod.EventHandler methods that take the event. */
	private static void fire(Object event) throws Exception{
		for(Method m : mod.getClass().getMethods())
			if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
				try{
					m.invoke(mod, event);
				}catch(InvocationTargetException e){
					throw e.getCause() instanceof Exception ? (Exception)e.getCause() : new RuntimeException(e.getCause());
				}
			}
	}

	/** Starts a server on a save folder; on the client its world is mirrored to the client's world. */
	public static World startServer(File saveDir) throws Exception{
		DimensionManager.setCurrentSaveRootDirectory(saveDir);
		fire(new FMLServerAboutToStartEvent());
		// Only dimension 0 is created, and on the client its world is copied by syncTo rather than
		// sent over the network as the game does.
		server = new World(false, 0);
		if(side.isClient()){
			client = new World(true, 0);
			Minecraft.func_71410_x().field_71441_e = client;
			server.syncTo(client);
		}
		return server;
	}

	public static void stopServer() throws Exception{
		fire(new FMLServerStoppingEvent());
		Minecraft.func_71410_x().field_71441_e = null;
		server = client = null;
	}

	public static void tick(){
		server.tick();
		if(client != null)
			client.tick();
	}

	/** One frame: each tile of the client's world drawn by the renderer bound to its class; gives the batches drawn per tile. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Map<TileEntity, List<Tessellator.Draw>> renderFrame(){
		Map<TileEntity, List<Tessellator.Draw>> frame = new LinkedHashMap<>();
		List<Tessellator.Draw> draws = Tessellator.func_178181_a().draws;
		for(TileEntity te : client.loadedTiles()){
			draws.clear();
			TileEntitySpecialRenderer renderer = ClientRegistry.getRenderer(te.getClass());
			BlockPos p = te.func_174877_v();
			// Tiles are drawn at their absolute block coordinates, with partial tick 0 and destroy
			// stage -1, while the game passes coordinates relative to the camera.
			if(renderer != null)
				renderer.func_192841_a(te, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), 0, -1, 1f);
			frame.put(te, new ArrayList<>(draws));
		}
		return frame;
	}

	/** The session: java standin.Launcher client|server [--commoncapabilities] [save folder] */
	public static void main(String[] args) throws Exception{
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s %3$s: %5$s%6$s%n");
		List<String> opts = new ArrayList<>(Arrays.asList(args));
		Side side = opts.remove("server") ? Side.SERVER : Side.CLIENT;
		opts.remove("client");
		load(side, opts.remove("--commoncapabilities"));
		System.out.println("Loaded " + Loader.loadedMods() + " on the " + side);
		File save = opts.isEmpty() ? Files.createTempDirectory("moderncraft-save").toFile() : new File(opts.get(0));
		save.mkdirs();
		World world = startServer(save);
		System.out.println("Server started on " + save);

		CreativeTabs tab = CreativeTabs.TABS.get(0);
		NonNullList<ItemStack> stacks = NonNullList.create();
		tab.displayAllRelevantItems(stacks);
		ItemStack wire = stacks.stream().filter(s -> s.func_77973_b().func_77667_c(s).equals("machine_wire")).findFirst().get().func_77946_l();
		wire.func_190920_e(3);
		System.out.println("Creative tab " + tab.getTabLabel() + ": " + stacks.size() + " stacks; the player takes " + wire);
		EntityPlayer player = new EntityPlayer(world);
		player.setHeldItem(EnumHand.MAIN_HAND, wire);
		for(int x = 0; x < 3; x++){
			BlockPos ground = new BlockPos(x, 63, 0);
			world.func_175656_a(ground, Blocks.field_150325_L.func_176223_P());
			System.out.println("Place wire on " + ground + " UP: " + player.rightClickBlock(ground, EnumFacing.UP, EnumHand.MAIN_HAND));
		}
		System.out.println("The player holds " + wire);
		tick();
		for(TileEntity te : world.loadedTiles()){
			IModernMachineElectric m = ((TileEntityModernElectric)te).getMachine();
			System.out.println("Wire at " + te.func_174877_v() + ": sides " + m.getConnections().values() + ", net " + m.getParent().getNetID());
		}
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("moderncraftcore:moderndebugger"))));
		player.rightClickBlock(new BlockPos(0, 64, 0), EnumFacing.NORTH, EnumHand.MAIN_HAND);
		player.messages.forEach(m -> System.out.println("The player was told: " + m.getUnformattedText()));
		if(side.isClient()){
			for(TileEntity te : client.loadedTiles()){
				IModernMachineElectric m = ((TileEntityModernElectric)te).getMachine();
				System.out.println("Client wire at " + te.func_174877_v() + ": sides " + (m == null ? "none, no machine" : m.getConnections().values()));
			}
			for(Map.Entry<TileEntity, List<Tessellator.Draw>> e : renderFrame().entrySet()){
				double[] min = {1e9, 1e9, 1e9}, max = {-1e9, -1e9, -1e9};
				int quads = 0;
				for(Tessellator.Draw d : e.getValue()){
					quads += d.vertices.size() / 4;
					for(double[] v : d.vertices)
						for(int i = 0; i < 3; i++){
							min[i] = Math.min(min[i], v[i]);
							max[i] = Math.max(max[i], v[i]);
						}
				}
				System.out.println("Frame: wire at " + e.getKey().func_174877_v() + " drawn as " + quads + " quads from " + Arrays.toString(min) + " to " + Arrays.toString(max));
			}
		}
		stopServer();
		System.out.println("Server stopped");
		startServer(save);
		System.out.println("Server started again on " + save);
		NBTTagList nets = (NBTTagList)CompressedStreamTools.func_74796_a(new FileInputStream(new File(save, "ModernCraft/registry.dat"))).func_74781_a("nets");
		for(int i = 0; i < nets.func_74745_c(); i++){
			int id = nets.func_150305_b(i).func_74762_e("id");
			NBTTagList members = ModernEnergyNet.writeToNBT(ModernMachineRegistry.inst.getNet(id)).func_150295_c("tiles", 10);
			List<String> energy = new ArrayList<>();
			for(int j = 0; j < members.func_74745_c(); j++){
				NBTTagCompound member = members.func_150305_b(j);
				energy.add(member.func_74769_h("buffer") + "/" + member.func_74769_h("capacity"));
			}
			System.out.println("Net read back: id " + id + ", members " + energy);
		}
		stopServer();
	}
}
