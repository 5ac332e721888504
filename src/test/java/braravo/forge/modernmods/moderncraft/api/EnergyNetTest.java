/*
 * Tests the machine registry and the energy nets, using the battery and consumer machines that
 * OtherMod registers. boot puts OtherMod on the event bus before Launcher.load, so its register
 * handler runs while the registry is still open. Tests that need a world start a server on a fresh
 * temp save directory. They place machines with OtherMod.place, run ticks and read energy through
 * the ENERGY capability. The tests cover closing the registry, reusing net ids, energy flowing
 * through a wire, saving a tile to NBT and reading it back, and saving nets across a server
 * restart.
 */
package braravo.forge.modernmods.moderncraft.api;

import static org.junit.Assert.*;

import braravo.forge.modernmods.moderncraft.api.capability.IModernEnergyCapability;
import braravo.forge.modernmods.moderncraft.api.capability.ModernCapabilities;
import braravo.forge.modernmods.moderncraft.core.BlockModernElectric;
import braravo.forge.modernmods.moderncraft.core.item.ItemBlockMachine;
import braravo.forge.modernmods.moderncraft.core.machine.MachineWire;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;
import othermod.OtherMod;
import standin.Launcher;

/** Another mod's machines in the energy nets: the registry, energy flow, and saving tiles and nets. */
public class EnergyNetTest{
	@BeforeClass
	public static void boot() throws Exception{
		// The ids asserted below exist only because this handler is on the bus before loading
		// starts.
		MinecraftForge.EVENT_BUS.register(OtherMod.class);
		Launcher.load(Side.SERVER, false);
	}

	/**
	 * Asks with a null side, so each tile's side-independent energy view is read.
	 */
	static IModernEnergyCapability energy(TileEntity te){
		return te.getCapability(ModernCapabilities.ENERGY, null);
	}

	@Test
	public void registryTakesMachinesOnlyBeforeItCloses(){
		ModernMachineRegistry reg = ModernMachineRegistry.inst;
		// The order is 5, 6, 31: OtherMod registered id 7 and then removed it, and 31 is the wire.
		assertEquals(Arrays.asList(OtherMod.BATTERY, OtherMod.CONSUMER, 31), Arrays.asList(reg.getRegisteredIds().toArray()));
		assertNotNull(OtherMod.takenIdRefused);
		assertEquals(OtherMod.Battery.class, reg.getMachine(OtherMod.BATTERY));
		assertNull(reg.getMachine(7));
		assertEquals(OtherMod.CONSUMER, reg.idOf(OtherMod.Consumer.class));
		assertEquals(31, reg.idOf("wire"));
		// A name that was unregistered throws IllegalAccessError instead of returning a marker id.
		assertThrows(IllegalAccessError.class, () -> reg.idOf("dropped"));
		// The battery was registered with 2 as its last argument, which gives the .tier2 suffix;
		// the consumer's 0 adds none.
		assertEquals("machine_battery.tier2", ItemBlockMachine.getMachineName(OtherMod.BATTERY));
		assertEquals("machine_consumer", ItemBlockMachine.getMachineName(OtherMod.CONSUMER));
		// Once loading is over the registry is closed, so removing a machine or finishing a second
		// time throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> reg.unregisterMachine(31));
		assertThrows(IllegalStateException.class, reg::onMachineRegisterFinish);
		// The block's machine property runs up to the largest id, 31.
		assertEquals(Integer.valueOf(31), BlockModernElectric.propMachine.getAllowedValues().stream().max(Integer::compare).get());
	}

	@Test
	public void newNetsTakeAFreeId() throws Exception{
		// On a fresh server, net ids start from 0.
		Launcher.startServer(Files.createTempDirectory("save").toFile());
		ModernMachineRegistry reg = ModernMachineRegistry.inst;
		ModernEnergyNet[] nets = new ModernEnergyNet[4];
		for(int i = 0; i < 3; i++)
			assertEquals(i, reg.registerNet(nets[i] = new ModernEnergyNet()));
		// Freeing id 1 leaves a gap: the next net fills 1, and the one after it takes 3, the
		// lowest id still free.
		reg.unregisterNet(1);
		assertEquals(1, reg.registerNet(new ModernEnergyNet()));
		assertEquals(3, reg.registerNet(new ModernEnergyNet()));
		// A net that already holds an id is refused with IllegalAccessError.
		assertThrows(IllegalAccessError.class, () -> reg.registerNet(nets[0]));
	}

	@Test
	public void providerFeedsReceiversThroughAWire() throws Exception{
		World world = Launcher.startServer(Files.createTempDirectory("save").toFile());
		EntityPlayer player = new EntityPlayer(world);
		BlockPos pos = new BlockPos(0, 64, 0);
		// Battery, wire and consumer sit in a row going east, so the wire touches both of the
		// others.
		TileEntity battery = OtherMod.place(player, OtherMod.BATTERY, pos);
		TileEntity wire = OtherMod.place(player, 31, pos.func_177972_a(EnumFacing.EAST));
		TileEntity consumer = OtherMod.place(player, OtherMod.CONSUMER, pos.func_177972_a(EnumFacing.EAST).func_177972_a(EnumFacing.EAST));
		// 50 units go into a battery that holds 100; the consumer holds at most 30, so after five
		// ticks it is full at 30, the battery keeps 20 and the wire stores none.
		energy(battery).setEnergy(50);
		for(int i = 0; i < 5; i++)
			Launcher.tick();
		assertSame(energy(battery).getParent(), energy(consumer).getParent());
		assertEquals(30, energy(consumer).getEnergy(), 0);
		assertEquals(20, energy(battery).getEnergy(), 0);
		assertEquals(0, energy(wire).getEnergy(), 0);
		MachineWire w = (MachineWire)((TileEntityModernElectric)wire).getMachine();
		// The battery lies on the wire's west face, yet the wire reports neither receiving nor
		// providing there, even though energy passed through it.
		assertFalse(w.canReceiveEnergy(EnumFacing.WEST) || w.canProvideEnergy(EnumFacing.WEST));
	}

	@Test
	public void tileSavesItsMachineWithItsEnergy() throws Exception{
		World world = Launcher.startServer(Files.createTempDirectory("save").toFile());
		TileEntity saved = OtherMod.place(new EntityPlayer(world), OtherMod.BATTERY, new BlockPos(0, 70, 0));
		energy(saved).setEnergy(40);
		// Writes the tile into a new compound and builds a new tile from it, so the machine type
		// and its energy must survive the round trip.
		TileEntityModernElectric loaded = (TileEntityModernElectric)TileEntity.create(world, saved.func_189515_b(new NBTTagCompound()));
		assertTrue(loaded.getMachine() instanceof OtherMod.Battery);
		assertEquals(40, loaded.getMachine().getEnergy(null), 0);
		// A capacity of 100 matches the Battery constructor.
		assertEquals(100, loaded.getMachine().getEnergyCapacity(null), 0);
		// A tile with no machine writes neither machine key.
		NBTTagCompound empty = new TileEntityModernElectric().func_189515_b(new NBTTagCompound());
		assertFalse(empty.hasKey("machineID") || empty.hasKey("machineData"));
	}

	@Test
	public void netsAreSavedOnStopAndReadBackOnStart() throws Exception{
		File save = Files.createTempDirectory("save").toFile();
		World world = Launcher.startServer(save);
		File file = new File(save, "ModernCraft/registry.dat");
		// Right after start the registry file already exists but is empty.
		assertEquals(0, file.length());
		assertTrue(file.exists());
		EntityPlayer player = new EntityPlayer(world);
		TileEntity a = OtherMod.place(player, OtherMod.BATTERY, new BlockPos(0, 80, 0));
		TileEntity b = OtherMod.place(player, OtherMod.CONSUMER, new BlockPos(5, 80, 0));
		energy(a).setEnergy(40);
		energy(b).setEnergy(25);
		// Placed five blocks apart, the two machines are in separate nets, each with its own id.
		int idA = energy(a).getParent().getNetID(), idB = energy(b).getParent().getNetID();
		Launcher.stopServer();
		Launcher.startServer(save);
		// Each row holds a net id, the expected energy and the expected capacity; the energy and
		// capacity are double literals so they equal the boxed values the tiles return.
		for(Object[] net : new Object[][]{{idA, 40.0, 100.0}, {idB, 25.0, 30.0}}){
			ModernEnergyNet back = ModernMachineRegistry.inst.getNet((Integer)net[0]);
			assertEquals(net[0], back.getNetID());
			assertEquals(1, back.tiles.size());
			assertEquals(net[1], back.tiles.get(0).getEnergy());
			assertEquals(net[2], back.tiles.get(0).getEnergyCapacity());
			// Each loaded tile points back to the net that holds it.
			assertSame(back, back.tiles.get(0).getParent());
		}
	}
}
