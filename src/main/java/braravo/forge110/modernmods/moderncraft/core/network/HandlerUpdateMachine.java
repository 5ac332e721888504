package braravo.forge110.modernmods.moderncraft.core.network;

import braravo.forge110.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge110.modernmods.moderncraft.core.item.ItemBlockMachine;
import braravo.forge110.modernmods.moderncraft.core.machine.IMachineElectric;
import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client-side handler that copies a machine's ID and connections from a PacketTileUpdateMachine
 * into the matching tile. It never sends a reply.
 */
public class HandlerUpdateMachine implements IMessageHandler<PacketTileUpdateMachine, IMessage>{
	@Override
	public IMessage onMessage(PacketTileUpdateMachine msg, MessageContext ctx){
		// The world and the connections are read and changed on the game thread.
		Minecraft.func_71410_x().func_152344_a(() -> {
			// Looks the position up in the client's current world, so this handler only works on the
			// client.
			World world = Minecraft.func_71410_x().field_71441_e;
			TileEntity te = world.func_175625_s(msg.pos);
			if(te != null && te instanceof TileEntityModernElectric){
				TileEntityModernElectric tme = (TileEntityModernElectric)te;
				IMachineElectric machine = tme.getMachine();
				// A tile that has no machine yet gets one built from the packet's ID before any
				// connections are applied.
				if(machine == null){
					tme.setMachine(ItemBlockMachine.createMachine(msg.machineID));
					machine = tme.getMachine();
				}
				for(int n = 0; n < 6; n++){
					EnumFacing dir = EnumFacing.func_82600_a(n);
					// Slot n is read as the side with index n, which matches how the packet filled it
					// by ordinal. A 0 drops whatever neighbor the machine reports for that side. Any
					// other value maps the adjacent tile to that side, or that tile's machine when it
					// is an electric tile; a side with no tile loaded yet is skipped.
					if(msg.dirs[n] == 0){
						machine.getConnections().remove(machine.getNeighbor(dir));
					}else{
						BlockPos adj = msg.pos.func_177972_a(dir);
						TileEntity tile = world.func_175625_s(adj);
						if(tile instanceof TileEntityModernElectric){
							machine.getConnections().put(((TileEntityModernElectric)tile).getMachine(), dir);
						}else if(tile != null){
							machine.getConnections().put(tile, dir);
						}
					}
				}
			}else{
				ModernCraftCore.dbgLog.severe("Couldn't find tile at "+msg.pos+"!");
			}
		});
		return null;
	}
}
