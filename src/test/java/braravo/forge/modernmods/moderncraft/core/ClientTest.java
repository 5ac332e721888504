/*
 * Tests the mod loaded on the client side: what loading registers, the creative tab's contents,
 * the crafting recipes, syncing machines to the client world, and drawing them. hostLog is hooked
 * before Launcher.load so that anything the loader logs while loading is kept; the tests assert it
 * stays empty. modLog records the mod's debug log. boot places two wires side by side and runs one
 * tick, so later tests can read both from Launcher.client. The render tests take the Tessellator
 * draws from one frame and measure their vertex extents with bounds.
 */
package braravo.forge.modernmods.moderncraft.core;

import static org.junit.Assert.*;

import braravo.forge.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;
import braravo.forge.modernmods.moderncraft.core.item.ModernItems;
import braravo.forge.modernmods.moderncraft.core.machine.MachineWire;
import braravo.forge.modernmods.moderncraft.core.network.HandlerUpdateMachine;
import braravo.forge.modernmods.moderncraft.core.network.PacketTileUpdateMachine;
import braravo.forge.modernmods.moderncraft.core.render.MachineRenderer;
import braravo.forge.modernmods.moderncraft.core.render.MachineWireRenderer;
import braravo.forge.modernmods.moderncraft.core.render.ObjRenderer;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;
import braravo.util.model.ObjModel;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.vecmath.Point3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;
import othermod.OtherMod;
import standin.Launcher;

/** The mod on the client: loading, creative tab, recipes, client sync and rendering. */
public class ClientTest{
	/**
	 * Each entry is a log record's level followed by its message.
	 */
	static List<String> hostLog, modLog;
	/**
	 * b is the block directly east of a.
	 */
	static BlockPos a = new BlockPos(0, 64, 0), b = new BlockPos(1, 64, 0);

	@BeforeClass
	public static void boot() throws Exception{
		hostLog = OtherMod.capture(Loader.LOG);
		Launcher.load(Side.CLIENT, false);
		modLog = OtherMod.capture(ModernCraftCore.dbgLog);
		World world = Launcher.startServer(Files.createTempDirectory("save").toFile());
		EntityPlayer player = new EntityPlayer(world);
		OtherMod.place(player, 31, a);
		OtherMod.place(player, 31, b);
		// The single tick comes before any test reads the wires' connections on the client.
		Launcher.tick();
	}

	@Test
	public void loadsEverythingInTheHostsOrder(){
		// The channel name for the mod's network handler; handler 10 on the client side is the
		// machine update handler.
		assertEquals("moderncraftcore:enet", ModernCraftCore.netHndl.channel);
		assertTrue(ModernCraftCore.netHndl.getHandler(10, Side.CLIENT) instanceof HandlerUpdateMachine);
		assertNotNull(ModernCapabilities.ENERGY);
		assertNotNull(ModernCapabilities.WRENCHABLE);
		assertEquals(new ResourceLocation("moderncraftcore:tile"), TileEntity.getKey(TileEntityModernElectric.class));
		assertEquals(MachineWire.class, ModernMachineRegistry.inst.getMachine(31));
		assertEquals("wire", ModernMachineRegistry.inst.getMachineName(31));
		// The registry is closed after loading, so a late machine throws.
		assertThrows(IllegalStateException.class, () -> ModernMachineRegistry.inst.registerMachine(3, MachineWire.class, "late", 0));
		assertEquals(32, BlockModernElectric.propMachine.getAllowedValues().size());
		assertSame(ModernCraftCore.blockMachine, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("moderncraftcore:modernmachine")));
		// Each item is registered as moderncraftcore:modern followed by its name.
		for(String name : Arrays.asList("machine", "wrench", "debugger", "ingot", "dust", "nugget", "component"))
			assertNotNull(name, ForgeRegistries.ITEMS.getValue(new ResourceLocation("moderncraftcore:modern" + name)));
		assertTrue(ModernCraftCore.proxy instanceof ClientProxy);
		assertSame(ModernCraftCore.proxy, NetworkRegistry.INSTANCE.getGuiHandler(ModernCraftCore.inst));
		// Both stacks are compared as text, since two separate stack objects are not equal to each
		// other.
		assertEquals(new ItemStack(ModernCraftCore.itemIngot, 1, 10).toString(), ModernItems.ingotElectrum.toString());
		ItemModelMesher mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
		assertEquals("moderncraftcore:modernwrench#inventory", mesher.getLocation(ModernCraftCore.wrench, 0).toString());
		assertEquals("moderncraftcore:modernmachine#inventory", mesher.getLocation(ModernCraftCore.itemMachine, 0).toString());
		// Id 31 has its own wire model with the normal variant, while damage 0 uses the generic
		// machine model.
		assertEquals("moderncraftcore:modernwire#normal", mesher.getLocation(ModernCraftCore.itemMachine, 31).toString());
		assertSame(ClientProxy.teRender, ClientRegistry.getRenderer(TileEntityModernElectric.class));
		assertTrue(ModernCraftCore.renderer.getRenderer(31) instanceof MachineWireRenderer);
		// The host loader logged nothing while the mod loaded.
		assertEquals(Arrays.asList(), hostLog);
	}

	@Test
	public void creativeTabListsEveryItemByDamage(){
		CreativeTabs tab = ModernCraftCore.tabMachines;
		assertEquals("ModernCraft-Machines", tab.getTabLabel());
		assertSame(ModernCraftCore.wrench, tab.func_78016_d().func_77973_b());
		NonNullList<ItemStack> stacks = NonNullList.create();
		tab.displayAllRelevantItems(stacks);
		// Each stack becomes name@damage, for example item.moderningot.11@11.
		List<String> names = stacks.stream().map(s -> s.func_77973_b().func_77667_c(s) + "@" + s.func_77952_i()).collect(Collectors.toList());
		// Two tools, one machine stack (the wire at 31), then 12 ingots, 15 dusts, 13 nuggets and
		// 10 components, one per damage value, as the highest names below show.
		assertEquals(2 + 1 + 12 + 15 + 13 + 10, names.size());
		assertTrue(names.containsAll(Arrays.asList("item.modernwrench@0", "item.moderndebugger@0", "machine_wire@31", "item.moderningot.0@0",
				"item.moderningot.11@11", "item.moderndust.14@14", "item.modernnugget.12@12", "item.moderncomponent.9@9")));
	}

	@Test
	public void recipesCraftTheWrenchAndWires(){
		List<IRecipe> recipes = ForgeRegistries.RECIPES.getValues();
		// Eight recipes: the wrench first, then seven wire recipes, one per ingot ore name.
		assertEquals(8, recipes.size());
		ShapedRecipes wrench = (ShapedRecipes)ForgeRegistries.RECIPES.getValue(new ResourceLocation("moderncraftcore:wrench"));
		assertArrayEquals(new String[]{"i i", "sis", " i "}, wrench.pattern);
		// The recipe keys are ore names, not item stacks.
		assertEquals("ingotIron", wrench.key.get('i'));
		assertEquals("stickWood", wrench.key.get('s'));
		assertSame(ModernCraftCore.wrench, wrench.getRecipeOutput().func_77973_b());
		Map<Object, Integer> yields = new HashMap<>();
		for(IRecipe r : recipes.subList(1, 8)){
			ShapedRecipes wire = (ShapedRecipes)r;
			assertArrayEquals(new String[]{"www", "iii", "www"}, wire.pattern);
			ItemStack wool = (ItemStack)wire.key.get('w');
			assertSame(Item.getItemFromBlock(Blocks.field_150325_L), wool.func_77973_b());
			// 32767 is the wildcard damage, so wool of any color fits.
			assertEquals(32767, wool.func_77952_i());
			assertSame(ModernCraftCore.itemMachine, wire.getRecipeOutput().func_77973_b());
			assertEquals(31, wire.getRecipeOutput().func_77952_i());
			// Yields are keyed by ingot ore name, so the map comparison does not depend on recipe
			// order.
			yields.put(wire.key.get('i'), wire.getRecipeOutput().getCount());
		}
		Map<Object, Integer> expected = new HashMap<>();
		String[] ingots = {"ingotCopper", "ingotIron", "ingotAluminum", "ingotAluminium", "ingotSilver", "ingotGold", "ingotElectrum"};
		for(int i = 0; i < 7; i++)
			expected.put(ingots[i], new int[]{4, 6, 8, 8, 10, 12, 14}[i]);
		assertEquals(expected, yields);
	}

	@Test
	public void syncMirrorsEachMachineOnTheClient(){
		// The tile is read from the client world, where the machine has to arrive by syncing.
		TileEntityModernElectric clientA = (TileEntityModernElectric)Launcher.client.func_175625_s(a);
		assertTrue(clientA.getMachine() instanceof MachineWire);
		assertEquals(Arrays.asList(EnumFacing.EAST), Arrays.asList(clientA.getMachine().getConnections().values().toArray()));
		assertSame(Launcher.client.func_175625_s(b), clientA.getNeighbor(EnumFacing.EAST));
		// A packet for a position with no tile is handled by logging a SEVERE message instead of
		// failing.
		PacketTileUpdateMachine lost = new PacketTileUpdateMachine();
		lost.pos = new BlockPos(9, 9, 9);
		ModernCraftCore.netHndl.sendToDimension(lost, 0);
		assertTrue(modLog.contains("SEVERE Couldn't find tile at " + lost.pos + "!"));
	}

	@Test
	public void wireIsDrawnWithAnArmToEachConnectedSide(){
		// Holds the draws for each tile in one frame; bounds turns them into the minimum and
		// maximum corners of their vertices.
		Map<TileEntity, List<Tessellator.Draw>> frame = Launcher.renderFrame();
		double[] minA = bounds(frame.get(Launcher.client.func_175625_s(a)), true), maxA = bounds(frame.get(Launcher.client.func_175625_s(a)), false);
		// Wire a's core spans 0.25 to 0.75 on each axis, and its arm reaches x = 1, the face it
		// shares with b.
		assertArrayEquals(new double[]{0.25, 64.25, 0.25}, minA, 0);
		assertArrayEquals(new double[]{1, 64.75, 0.75}, maxA, 0);
		// b's lowest x is 1, its west edge, so its arm points back toward a.
		assertEquals(0, bounds(frame.get(Launcher.client.func_175625_s(b)), true)[0] - 1, 0);
		for(Tessellator.Draw d : frame.get(Launcher.client.func_175625_s(a))){
			assertEquals(7, d.mode);
			assertEquals("moderncraftcore:textures/model/modernwire.png", d.texture.toString());
		}
		Tessellator.func_178181_a().draws.clear();
		// A tile with no machine, rendered at the origin, produces no draws.
		ClientProxy.teRender.func_192841_a(new TileEntityModernElectric(), 0, 0, 0, 0, -1, 1f);
		assertEquals(0, Tessellator.func_178181_a().draws.size());
		assertEquals(Arrays.asList(), hostLog);
	}

	static double[] bounds(List<Tessellator.Draw> draws, boolean min){
		// Starting at plus or minus 1e9 lets the first vertex replace each bound; only the first
		// three values of each vertex, its position, are compared.
		double[] b = new double[]{min ? 1e9 : -1e9, min ? 1e9 : -1e9, min ? 1e9 : -1e9};
		for(Tessellator.Draw d : draws)
			for(double[] v : d.vertices)
				for(int i = 0; i < 3; i++)
					b[i] = min ? Math.min(b[i], v[i]) : Math.max(b[i], v[i]);
		return b;
	}

	/**
	 * Has only a no-argument constructor, so addRenderer cannot build it and logs the failure
	 * instead.
	 */
	public static class NoConstructorRenderer extends MachineRenderer{
		public NoConstructorRenderer(){
			super(null);
		}

		public void renderMachineAt(braravo.forge.modernmods.moderncraft.api.IModernMachineElectric te, double x, double y, double z, float partialTicks, int destroyStage){
		}
	}

	@Test
	public void rendererWithoutTheConstructorIsLoggedAndSkipped(){
		// Id 40 ends up with no renderer, and a SEVERE message names the class.
		ModernCraftCore.renderer.addRenderer(40, NoConstructorRenderer.class);
		assertNull(ModernCraftCore.renderer.getRenderer(40));
		assertTrue(modLog.stream().anyMatch(m -> m.startsWith("SEVERE Can't register renderer: " + NoConstructorRenderer.class.getName())));
	}

	@Test
	public void objRendererDrawsEachFaceAsATriangle(){
		ObjModel model = new ObjModel();
		// Two triangles share vertices 0 and 2, and every corner uses normal 0 and texture
		// coordinate 0.
		model.verts.addAll(Arrays.asList(new Point3d(0, 0, 0), new Point3d(1, 0, 0), new Point3d(0, 1, 0), new Point3d(0, 0, 1)));
		model.normals.add(new Point3d(0, 0, 1));
		model.texCoords.add(new Point3d(0.5, 0.5, 0));
		model.faces.add(new ObjModel.ObjFace(new int[]{0, 1, 2}, new int[3], new int[3]));
		model.faces.add(new ObjModel.ObjFace(new int[]{0, 2, 3}, new int[3], new int[3]));
		Tessellator.func_178181_a().draws.clear();
		// The offset is 10, 20, 30, so vertex 1 at (1, 0, 0) is drawn at (11, 20, 30).
		ObjRenderer.draw(model, 10, 20, 30);
		Tessellator.Draw d = Tessellator.func_178181_a().draws.get(0);
		// Mode 4 is triangles, and two faces of three corners give six vertices.
		assertEquals(4, d.mode);
		assertEquals(6, d.vertices.size());
		// A vertex row holds the position, the first two texture values, then the normal (0, 0,
		// 1).
		assertArrayEquals(new double[]{11, 20, 30, 0.5, 0.5, 0, 0, 1}, d.vertices.get(1), 0);
	}
}
