/*
 * Sends a block position as three 4-byte ints: toBytes writes them and fromBytes reads them back
 * in the same order into a new BlockPos, so the two methods must stay in step.
 */
package braravo.forge.modernmods.moderncraft.core.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Base packet for a tile's update: carries the tile's position.
 */
public class PacketTileUpdate implements IMessage{
	public BlockPos pos;

	/**
	 * Leaves pos null until fromBytes fills it when a message is decoded.
	 */
	public PacketTileUpdate(){
	}

	public PacketTileUpdate(BlockPos pos){
		this.pos = pos;
	}

	@Override
	public void fromBytes(ByteBuf buf){
		pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	@Override
	public void toBytes(ByteBuf buf){
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
	}
}
