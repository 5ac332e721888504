// Stand-in for Forge's channel: messages are written to bytes and read back for the client's handler when a client world of that dimension runs.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper{
	public final String channel;
	private final Map<Integer, Class<? extends IMessage>> messages = new HashMap<>();
	private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
	private final Map<Side, Map<Class<?>, IMessageHandler<?, ?>>> handlers = new EnumMap<>(Side.class);

	public SimpleNetworkWrapper(String channel){
		this.channel = channel;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<? super REQ, ? extends REPLY>> handler, Class<REQ> message, int discriminator, Side side){
		messages.put(discriminator, message);
		discriminators.put(message, discriminator);
		try{
			handlers.computeIfAbsent(side, s -> new HashMap<>()).put(message, handler.newInstance());
		}catch(ReflectiveOperationException e){
			throw new RuntimeException(e);
		}
	}

	public IMessageHandler<?, ?> getHandler(int discriminator, Side side){
		return handlers.getOrDefault(side, new HashMap<>()).get(messages.get(discriminator));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void sendToDimension(IMessage message, int dimension){
		// Forge sends the message over the network to each player in that dimension; here it is
		// encoded, decoded and handled at once on this thread, and only for the local client
		// world.
		World world = Minecraft.func_71410_x().field_71441_e;
		if(world == null || world.field_73011_w.getDimension() != dimension)
			return;
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminators.get(message.getClass()));
		message.toBytes(buf);
		try{
			int discriminator = buf.readByte();
			IMessage received = messages.get(discriminator).newInstance();
			received.fromBytes(buf);
			IMessageHandler handler = getHandler(discriminator, Side.CLIENT);
			if(handler != null)
				handler.onMessage(received, new MessageContext(Side.CLIENT));
		}catch(ReflectiveOperationException e){
			throw new RuntimeException(e);
		}
	}
}
