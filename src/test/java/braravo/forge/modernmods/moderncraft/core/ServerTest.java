/*
 * Tests the mod on a dedicated server: that client-only parts stay unloaded, that machine stacks
 * place and connect machines, how machines leave a net when a neighbour or a chunk goes, what a
 * broken machine drops, and what the debugger reports. All tests share the world and player from
 * boot and work at different heights, from y 10 to 60, so their machines stay apart. modLog
 * records the mod's debug log for the log checks.
 */
package braravo.forge.modernmods.moderncraft.core;

import static org.junit.Assert.*;

import braravo.forge.modernmods.moderncraft.api.ModernEnergyNet;
import braravo.forge.modernmods.moderncraft.core.item.ItemBlockMachine;
import braravo.forge.modernmods.moderncraft.core.machine.MachineWire;
import braravo.forge.modernmods.moderncraft.core.network.HandlerUpdateMachineDummy;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;
import othermod.OtherMod;
import standin.Launcher;

/** The mod on a dedicated server: loading, placing machines, connecting them, the debugger. */
public class ServerTest{
	static World world;
	static EntityPlayer player;
	static List<String> modLog;

	@BeforeClass
	public static void boot() throws Exception{
		Launcher.load(Side.SERVER, false);
		modLog = OtherMod.capture(ModernCraftCore.dbgLog);
		world = Launcher.startServer(Files.createTempDirectory("save").toFile());
		player = new EntityPlayer(world);
	}

	@Test
	public void loadsTheServerSideOnly(){
		// On the server, client handler 10 is the dummy, and neither a renderer nor an item model
		// location is set up.
		assertTrue(ModernCraftCore.netHndl.getHandler(10, Side.CLIENT) instanceof HandlerUpdateMachineDummy);
		assertFalse(ModernCraftCore.proxy instanceof ClientProxy);
		assertNull(ModernCraftCore.renderer.getRenderer(31));
		assertNull(Minecraft.func_71410_x().func_175599_af().func_175037_a().getLocation(ModernCraftCore.wrench, 0));
	}

	@Test
	public void machineStackPlacesItsMachineOnTheFace(){
		BlockPos pos = new BlockPos(0, 10, 0);
		TileEntityModernElectric te = OtherMod.place(player, 31, pos);
		assertTrue(te.getMachine() instanceof MachineWire);
		assertEquals(Integer.valueOf(31), world.func_180495_p(pos).func_177228_b().get(BlockModernElectric.propMachine));
		// Placing uses up the one-item stack.
		assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).isEmpty());
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModernCraftCore.itemMachine, 1, 31));
		// Placing onto the occupied spot fails, keeps the stack and leaves the existing tile in
		// place.
		assertEquals(EnumActionResult.FAIL, player.rightClickBlock(pos.func_177972_a(EnumFacing.DOWN), EnumFacing.UP, EnumHand.MAIN_HAND));
		assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).getCount());
		assertSame(te, world.func_175625_s(pos));
		// Id 7 is not registered in this run, so its stack places nothing.
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModernCraftCore.itemMachine, 1, 7));
		BlockPos free = new BlockPos(3, 10, 0);
		assertEquals(EnumActionResult.FAIL, player.rightClickBlock(free.func_177972_a(EnumFacing.DOWN), EnumFacing.UP, EnumHand.MAIN_HAND));
		assertNull(world.func_175625_s(free));
		assertTrue(world.func_180495_p(free).func_177230_c().func_176200_f(world, free));
		// The wire has no tier, so its name has no suffix.
		assertEquals("machine_wire", ItemBlockMachine.getMachineName(31));
	}

	@Test
	public void placedMachinesConnectAndDropAGoneNeighbour(){
		BlockPos a = new BlockPos(0, 20, 0), b = a.func_177972_a(EnumFacing.EAST);
		TileEntityModernElectric ta = OtherMod.place(player, 31, a);
		TileEntityModernElectric tb = OtherMod.place(player, 31, b);
		// Connections are checked after one tick.
		Launcher.tick();
		assertEquals(Arrays.asList(EnumFacing.EAST), Arrays.asList(ta.getMachine().getConnections().values().toArray()));
		assertEquals(Arrays.asList(EnumFacing.WEST), Arrays.asList(tb.getMachine().getConnections().values().toArray()));
		assertSame(ta.getMachine().getParent(), tb.getMachine().getParent());
		assertEquals(Integer.valueOf(31), ModernCraftCore.blockMachine.func_176221_a(ModernCraftCore.blockMachine.func_176223_P(), world, a).func_177228_b().get(BlockModernElectric.propMachine));
		player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.EMPTY);
		// Breaking b with an empty hand and ticking leaves a with no connections.
		assertTrue(player.breakBlock(b));
		Launcher.tick();
		assertTrue(ta.getMachine().getConnections().isEmpty());
	}

	@Test
	public void neighbourIsAskedForEnergyOnTheFaceTouchingTheMachine(){
		BlockPos pos = new BlockPos(0, 40, 0);
		TileEntityModernElectric te = OtherMod.place(player, 31, pos);
		// Both neighbours offer energy only on their west face; only the east neighbour's west
		// face touches the machine, so EAST is the only connection.
		world.setTileEntity(pos.func_177972_a(EnumFacing.EAST), new OtherMod.OneFaceTile(EnumFacing.WEST));
		world.setTileEntity(pos.func_177972_a(EnumFacing.WEST), new OtherMod.OneFaceTile(EnumFacing.WEST));
		Launcher.tick();
		assertEquals(Arrays.asList(EnumFacing.EAST), Arrays.asList(te.getMachine().getConnections().values().toArray()));
	}

	@Test
	public void machineLeavesItsNetWhenItsChunkUnloads(){
		BlockPos a = new BlockPos(0, 50, 0), b = a.func_177972_a(EnumFacing.EAST);
		TileEntityModernElectric ta = OtherMod.place(player, 31, a);
		TileEntityModernElectric tb = OtherMod.place(player, 31, b);
		Launcher.tick();
		// After b's chunk unloads, b has no net, and a's net written to NBT lists a single tile.
		tb.onChunkUnload();
		assertNull(tb.getMachine().getParent());
		assertEquals(1, ModernEnergyNet.writeToNBT(ta.getMachine().getParent()).func_150295_c("tiles", 10).func_74745_c());
	}

	@Test
	public void brokenMachineDropsItsIdThoughItsStateSavesAsMetaZero(){
		BlockPos pos = new BlockPos(0, 60, 0);
		// As after a chunk reload: the state read back from meta 0, the machine from the tile's NBT.
		world.func_175656_a(pos, ModernCraftCore.blockMachine.func_176223_P());
		((TileEntityModernElectric)world.func_175625_s(pos)).setMachine(new MachineWire());
		player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.EMPTY);
		// The drop still carries id 31, because it comes from the tile's machine and not from the
		// state read back as meta 0.
		assertTrue(player.breakBlock(pos));
		ItemStack drop = world.drops.get(world.drops.size() - 1);
		assertSame(ModernCraftCore.itemMachine, drop.func_77973_b());
		assertEquals(31, drop.func_77952_i());
	}

	@Test
	public void debuggerTellsTheEnergyOfTheClickedSide(){
		BlockPos pos = new BlockPos(0, 30, 0);
		OtherMod.place(player, 31, pos);
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModernCraftCore.debugger));
		player.messages.clear();
		// A wire stores no energy, so the debugger reports 0.0/0.0 for the clicked north face and
		// logs the machine class.
		assertEquals(EnumActionResult.SUCCESS, player.rightClickBlock(pos, EnumFacing.NORTH, EnumHand.MAIN_HAND));
		assertEquals("Energy[north]: 0.0/0.0", player.messages.get(0).getUnformattedText());
		assertTrue(modLog.contains("INFO Machine class:" + MachineWire.class.getName()));
		BlockPos empty = new BlockPos(5, 30, 0);
		world.func_175656_a(empty, ModernCraftCore.blockMachine.func_176223_P());
		// On a machine block with no machine, no chat message is added and a warning is logged
		// instead.
		player.rightClickBlock(empty, EnumFacing.NORTH, EnumHand.MAIN_HAND);
		assertEquals(1, player.messages.size());
		assertTrue(modLog.contains("WARNING Machine was null!"));
	}
}
