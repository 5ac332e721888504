/*
 * Plays another mod that uses the API, for the tests. registerMachines runs on the machine
 * register event. It adds a battery at 5 and a consumer at 6, adds and then removes id 7, and
 * stores the error from reusing id 5 in takenIdRefused. GuiTile logs each wrench click into calls,
 * answers with the static answer and names the static guiID; the tests share these statics and
 * reset them. place and capture are helpers for putting machine stacks into the world and
 * recording log messages.
 */
package othermod;

import braravo.forge.modernmods.moderncraft.api.IModernGuiProvider;
import braravo.forge.modernmods.moderncraft.api.IModernWrenchable;
import braravo.forge.modernmods.moderncraft.api.ModernMachineRegisterEvent;
import braravo.forge.modernmods.moderncraft.api.ModernMachineRegistry;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;
import braravo.forge.modernmods.moderncraft.api.capability.ModernEnergyCapabilityImpl;
import braravo.forge.modernmods.moderncraft.core.BlockAbstractModernMachine;
import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge.modernmods.moderncraft.core.machine.MachineModernElectric;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Plays another mod that uses the API: two machines, a wrenchable tile with a GUI, its block, container and screen, a tile with energy on one face. */
public class OtherMod{
	public static final int BATTERY = 5, CONSUMER = 6;
	public static final List<String> calls = new ArrayList<>();
	public static Throwable takenIdRefused;

	@SubscribeEvent
	public static void registerMachines(ModernMachineRegisterEvent evt){
		ModernMachineRegistry.inst.registerMachine(BATTERY, Battery.class, "battery", 2);
		ModernMachineRegistry.inst.registerMachine(CONSUMER, Consumer.class, "consumer", 0);
		// Id 7 is added and removed again, so the registry no longer knows it and its name
		// "dropped" is refused.
		ModernMachineRegistry.inst.registerMachine(7, Consumer.class, "dropped", 0);
		ModernMachineRegistry.inst.unregisterMachine(7);
		try{
			// Id 5 is already taken, so this throws; the error is caught and stored rather than
			// escaping the handler.
			ModernMachineRegistry.inst.registerMachine(BATTERY, Consumer.class, "again", 0);
		}catch(IllegalAccessError e){
			takenIdRefused = e;
		}
	}

	public static class Battery extends MachineModernElectric{
		public Battery(){
			// A capacity of 100.
			super(new ModernEnergyCapabilityImpl(100));
		}

		/**
		 * The battery pushes energy out and the consumer does not, which makes energy flow from
		 * one to the other.
		 */
		@Override
		protected boolean isActiveProvider(){
			return true;
		}
	}

	public static class Consumer extends MachineModernElectric{
		public Consumer(){
			// A capacity of 30.
			super(new ModernEnergyCapabilityImpl(30));
		}

		@Override
		protected boolean isActiveProvider(){
			return false;
		}
	}

	public static class GuiTile extends TileEntity implements IModernGuiProvider, IModernWrenchable{
		public static int guiID = 3;
		public static boolean answer = true;

		public int getGuiID(){
			return guiID;
		}

		/**
		 * Logs the button, whether the right button is down, and the hand, then returns answer; in
		 * the tests a true answer stops the block from breaking and the GUI from opening.
		 */
		public boolean onWrenchClicked(EntityPlayer player, ItemStack held, MouseButton button, boolean isRightDown, EnumHand hand){
			calls.add("onWrenchClicked " + button + " " + isRightDown + " " + hand);
			return answer;
		}

		@Override
		public boolean hasCapability(Capability<?> capability, EnumFacing facing){
			// Only the wrenchable capability is offered, on every side, with the tile itself as
			// its handler.
			return capability == ModernCapabilities.WRENCHABLE;
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T getCapability(Capability<T> capability, EnumFacing facing){
			return capability == ModernCapabilities.WRENCHABLE ? (T)this : null;
		}
	}

	/** A tile that offers energy on one face only. */
	public static class OneFaceTile extends TileEntity{
		final EnumFacing face;
		/**
		 * A capacity of 10.
		 */
		final ModernEnergyCapabilityImpl energy = new ModernEnergyCapabilityImpl(10);

		public OneFaceTile(EnumFacing face){
			this.face = face;
		}

		@Override
		public boolean hasCapability(Capability<?> capability, EnumFacing facing){
			// Energy is offered on face only; any other side, including null, gets nothing.
			return capability == ModernCapabilities.ENERGY && facing == face;
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T getCapability(Capability<T> capability, EnumFacing facing){
			return hasCapability(capability, facing) ? (T)energy : null;
		}
	}

	public static class GuiBlock extends BlockAbstractModernMachine{
		public GuiBlock(){
			super(Material.field_151573_f);
		}

		@Override
		public TileEntity createTileEntity(World world, IBlockState state){
			return new GuiTile();
		}
	}

	public static class OtherContainer extends Container{
		public final TileEntity tile;

		public OtherContainer(TileEntity tile){
			this.tile = tile;
		}
	}

	public static class OtherGui extends Gui{
		public final TileEntity tile;

		public OtherGui(TileEntity tile){
			this.tile = tile;
		}
	}

	/** The player uses a machine stack of that id on the top of the block below pos. */
	public static TileEntityModernElectric place(EntityPlayer player, int id, BlockPos pos){
		// Replaces the main hand item with a single machine stack and clicks the top of the block
		// below, so the machine goes to pos; returns whatever tile is then at pos.
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModernCraftCore.itemMachine, 1, id));
		player.rightClickBlock(pos.func_177972_a(EnumFacing.DOWN), EnumFacing.UP, EnumHand.MAIN_HAND);
		return (TileEntityModernElectric)player.func_130014_f_().func_175625_s(pos);
	}

	/** Keeps the messages logged to a logger. */
	public static List<String> capture(Logger logger){
		List<String> messages = new ArrayList<>();
		// Each record is stored as its level and message, such as "SEVERE Couldn't find tile at
		// …"; the list keeps growing as the logger is used.
		logger.addHandler(new Handler(){
			public void publish(LogRecord record){
				messages.add(record.getLevel() + " " + record.getMessage());
			}

			public void flush(){
			}

			public void close(){
			}
		});
		return messages;
	}
}
