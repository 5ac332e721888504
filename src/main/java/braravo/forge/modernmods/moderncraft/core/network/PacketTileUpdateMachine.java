/*
 * Carries a machine's position, its type id and a six-byte map of connected sides. toBytes writes
 * the position, then dirs, then machineID, and fromBytes must read them back in that order.
 */
package braravo.forge.modernmods.moderncraft.core.network;

import braravo.forge.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.EnumFacing;

public class PacketTileUpdateMachine extends PacketTileUpdate{
	public byte[] dirs;
	public int machineID;

	public PacketTileUpdateMachine(TileEntityModernElectric te){
		super(te.func_174877_v());
		machineID = te.machineID();
		dirs = new byte[6];
		for(EnumFacing f : te.getMachine().getConnections().values()){
			// Each side found among the connection values gets 1 at its ordinal; the other sides
			// stay 0, which HandlerUpdateMachine treats as no connection.
			dirs[f.ordinal()] = 1;
		}
	}

	public PacketTileUpdateMachine(){
		// Allocating six bytes here lets fromBytes fill dirs with exactly six bytes.
		dirs = new byte[6];
	}

	@Override
	public void fromBytes(ByteBuf buf){
		super.fromBytes(buf);
		buf.readBytes(dirs);
		machineID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf){
		super.toBytes(buf);
		buf.writeBytes(dirs);
		buf.writeInt(machineID);
	}
}
