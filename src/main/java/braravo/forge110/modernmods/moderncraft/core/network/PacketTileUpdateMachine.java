/*
 * Carries a machine tile's position, its machine ID and one byte per side, set to 1 where the
 * tile's connection map holds that side and 0 elsewhere. The bytes follow the parent's fields on
 * the wire, then the ID.
 */
package braravo.forge110.modernmods.moderncraft.core.network;

import braravo.forge110.modernmods.moderncraft.core.tile.TileEntityModernElectric;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.EnumFacing;

public class PacketTileUpdateMachine extends PacketTileUpdate{
	public byte[] dirs;
	public int machineID;
	
	public PacketTileUpdateMachine(TileEntityModernElectric te){
		super(te.func_174877_v());
		machineID = te.machineID();
		dirs = new byte[6];
		for(EnumFacing f : te.getConnections().values()){
			dirs[f.ordinal()] = 1;
		}
	}
	
	public PacketTileUpdateMachine(){
		// Sized to 6 because fromBytes reads exactly dirs.length bytes into this array.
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
