/*
 * Accepts PacketTileUpdateMachine messages and discards them, changing no state and sending no
 * reply.
 */
package braravo.forge.modernmods.moderncraft.core.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class HandlerUpdateMachineDummy implements IMessageHandler<PacketTileUpdateMachine, IMessage>{

	@Override
	public IMessage onMessage(PacketTileUpdateMachine message, MessageContext ctx){
		return null;
	}

}
