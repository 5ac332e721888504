/*
 * Tests a wrenchable machine block against CommonCapabilities wrenches, with that mod loaded. boot
 * loads with that flag set, registers GUI id 3 for OtherMod's container and screen, and places a
 * GuiBlock at pos. OtherWrench logs each IWrench call into OtherMod.calls, so the tests can check
 * the order: canUse, beforeUse, the tile's onWrenchClicked, then afterUse only when the tile
 * accepts the click.
 */
package braravo.forge.modernmods.moderncraft.core;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.relauncher.Side;
import org.cyclops.commoncapabilities.api.capability.wrench.IWrench;
import org.cyclops.commoncapabilities.api.capability.wrench.WrenchTarget;
import org.cyclops.commoncapabilities.capability.wrench.WrenchConfig;
import org.cyclops.cyclopscore.modcompat.capabilities.DefaultCapabilityProvider;
import org.junit.BeforeClass;
import org.junit.Test;
import othermod.OtherMod;
import standin.Launcher;

/** A CommonCapabilities wrench on a wrenchable machine block, with that mod loaded. */
public class CommonCapabilitiesWrenchTest{
	static World world;
	static EntityPlayer player;
	static BlockPos pos = new BlockPos(0, 64, 0);

	/** Another mod's CommonCapabilities wrench, telling each call. */
	static class OtherWrench extends Item implements IWrench{
		/**
		 * Attaches the wrench capability to every stack of this item, so the stack is treated as a
		 * CommonCapabilities wrench.
		 */
		public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt){
			return new DefaultCapabilityProvider<>(WrenchConfig.CAPABILITY, this);
		}

		public boolean canUse(EntityPlayer player, WrenchTarget target){
			OtherMod.calls.add("canUse " + target.pos);
			// Always allows use, so every click goes on to the tile.
			return true;
		}

		public void beforeUse(EntityPlayer player, WrenchTarget target){
			OtherMod.calls.add("beforeUse");
		}

		public void afterUse(EntityPlayer player, WrenchTarget target){
			OtherMod.calls.add("afterUse");
		}
	}

	@BeforeClass
	public static void boot() throws Exception{
		Launcher.load(Side.SERVER, true);
		CommonProxy.registerGuiProvider(3, OtherMod.OtherContainer.class, OtherMod.OtherGui.class);
		world = Launcher.startServer(Files.createTempDirectory("save").toFile());
		world.func_175656_a(pos, new OtherMod.GuiBlock().func_176223_P());
		player = new EntityPlayer(world);
	}

	@Test
	public void wrenchIsAskedAroundTheTilesClick(){
		ItemStack own = new ItemStack(ModernCraftCore.wrench);
		// The mod's own wrench also carries the wrench capability; with it held, only the tile's
		// handler is logged.
		assertTrue(own.hasCapability(WrenchConfig.CAPABILITY, null));
		player.setHeldItem(EnumHand.MAIN_HAND, own);
		player.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
		assertEquals(Arrays.asList("onWrenchClicked RIGHT_CLICK false MAIN_HAND"), OtherMod.calls);
		OtherMod.calls.clear();
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(new OtherWrench()));
		player.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
		assertEquals(Arrays.asList("canUse " + pos, "beforeUse", "onWrenchClicked RIGHT_CLICK false MAIN_HAND", "afterUse"), OtherMod.calls);
		// The tile accepted the click, so no GUI opens.
		assertNull(player.openContainer);
	}

	@Test
	public void refusedClickGoesOnToTheGui(){
		// The tile now refuses: afterUse is skipped and the click goes on to open GUI 3. The
		// static answer is set back to true at the end for other tests.
		OtherMod.GuiTile.answer = false;
		OtherMod.calls.clear();
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(new OtherWrench()));
		player.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
		assertEquals(Arrays.asList("canUse " + pos, "beforeUse", "onWrenchClicked RIGHT_CLICK false MAIN_HAND"), OtherMod.calls);
		assertTrue(player.openContainer instanceof OtherMod.OtherContainer);
		OtherMod.GuiTile.answer = true;
		player.openContainer = null;
	}
}
