/*
 * Tests OtherMod's wrenchable GUI tile without CommonCapabilities: wrench clicks reaching the
 * tile, GUI 3 opening with the right tile on server and client, and the electric slot. boot
 * registers GUI 3 once. reset restores the tile's static answer and guiID and the player's state
 * before each test, because the tests change them and share one world.
 */
package braravo.forge.modernmods.moderncraft.core;

import static org.junit.Assert.*;

import braravo.forge.modernmods.moderncraft.core.tile.SlotElectric;

import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import othermod.OtherMod;
import standin.Launcher;

/** Another mod's wrenchable tile with a GUI, without CommonCapabilities. */
public class WrenchAndGuiTest{
	static World world;
	static EntityPlayer player;
	static BlockPos pos = new BlockPos(0, 64, 0);

	@BeforeClass
	public static void boot() throws Exception{
		Launcher.load(Side.SERVER, false);
		CommonProxy.registerGuiProvider(3, OtherMod.OtherContainer.class, OtherMod.OtherGui.class);
		world = Launcher.startServer(Files.createTempDirectory("save").toFile());
		world.func_175656_a(pos, new OtherMod.GuiBlock().func_176223_P());
		player = new EntityPlayer(world);
	}

	@Before
	public void reset(){
		OtherMod.calls.clear();
		OtherMod.GuiTile.answer = true;
		OtherMod.GuiTile.guiID = 3;
		player.openContainer = null;
		player.setSneaking(false);
	}

	@Test
	public void wrenchClicksReachTheTile(){
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModernCraftCore.wrench));
		player.setSneaking(true);
		// A sneaking right-click with the mod's wrench reaches the tile as RIGHT_CLICK with the
		// right button down; the tile accepts it, so no GUI opens.
		player.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
		assertEquals(Arrays.asList("onWrenchClicked RIGHT_CLICK true MAIN_HAND"), OtherMod.calls);
		assertNull(player.openContainer);
		// While the tile answers true, breaking is refused; with false the block breaks, after a
		// LEFT_CLICK call logged as the third entry.
		assertFalse(player.breakBlock(pos));
		OtherMod.GuiTile.answer = false;
		player.setSneaking(false);
		assertTrue(player.breakBlock(pos));
		assertEquals("onWrenchClicked LEFT_CLICK false MAIN_HAND", OtherMod.calls.get(2));
		// Puts the block back for the other tests.
		world.func_175656_a(pos, new OtherMod.GuiBlock().func_176223_P());
	}

	@Test
	public void guiOpensWithTheTileOnEachSide(){
		// boot already took id 3, so registering it again throws.
		assertThrows(IllegalAccessError.class, () -> CommonProxy.registerGuiProvider(3, OtherMod.OtherContainer.class, OtherMod.OtherGui.class));
		player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.EMPTY);
		player.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
		assertSame(world.func_175625_s(pos), ((OtherMod.OtherContainer)player.openContainer).tile);
		assertTrue(OtherMod.calls.isEmpty());
		// On a client world, openGui builds the screen with that world's tile, where the server
		// side builds the container.
		World client = new World(true, 0);
		client.func_175656_a(pos, new OtherMod.GuiBlock().func_176223_P());
		player.openGui(ModernCraftCore.inst, 3, client, 0, 64, 0);
		assertSame(client.func_175625_s(pos), ((OtherMod.OtherGui)player.openContainer).tile);
		player.openContainer = null;
		// No provider is registered for id 4, so the click opens nothing.
		OtherMod.GuiTile.guiID = 4;
		player.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
		assertNull(player.openContainer);
	}

	@Test
	public void slotElectricTakesAnyStack(){
		// A dust stack is accepted.
		assertTrue(new SlotElectric(null, 0, 0, 0).func_75214_a(new ItemStack(ModernCraftCore.itemDust, 1, 3)));
	}
}
