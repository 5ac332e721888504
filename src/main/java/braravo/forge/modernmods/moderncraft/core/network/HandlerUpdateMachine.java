package braravo.forge.modernmods.moderncraft.core.network;

import braravo.forge.modernmods.moderncraft.api.IModernMachineElectric;
import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;
import braravo.forge.modernmods.moderncraft.core.item.ItemBlockMachine;
import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class HandlerUpdateMachine implements IMessageHandler<PacketTileUpdateMachine, IMessage>{

	@Override
	public IMessage onMessage(PacketTileUpdateMachine msg, MessageContext ctx){
		// Runs on the game thread, which reads and changes the world and the connections.
		Minecraft.func_71410_x().func_152344_a(() -> {
			// Looks up the tile in the client world, so this handler must only be registered on the
			// client.
			World w = Minecraft.func_71410_x().field_71441_e;
			TileEntity te = w.func_175625_s(msg.pos);
			if(te!=null&&te instanceof TileEntityModernElectric){
				TileEntityModernElectric tme = (TileEntityModernElectric) te;
				IModernMachineElectric machine = tme.getMachine();
				// A machine can be missing on the client, so it is built here from the packet's
				// machine id.
				if(machine==null){
					tme.setMachine(ItemBlockMachine.createMachine(msg.machineID));
					machine = tme.getMachine();
				}
				for(int n=0; n<6; n++){
					EnumFacing dir = EnumFacing.func_82600_a(n);
					// Zero means no connection on that side. Otherwise the tile next to it is stored
					// as the neighbor once one is loaded there.
					if(msg.dirs[n]==0){
						machine.getConnections().remove(machine.getNeighbor(dir));
					}else{
						BlockPos adj = msg.pos.func_177972_a(dir);
						TileEntity tile = w.func_175625_s(adj);
						if(tile!=null)
							machine.getConnections().put(tile, dir);
					}
				}
				return;
			}
			// The packet is dropped after logging.
			ModernCraftCore.dbgLog.severe("Couldn't find tile at "+msg.pos+"!");
		});
		// No reply is sent.
		return null;
	}

}
