// Stand-in: Forge's SimpleChannel, client and server in one process.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;
import standin.Session;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> msgs = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> enc, Function<FriendlyByteBuf, M> dec,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is dropped and messages are keyed by class, so registering a class again
        // replaces it; Forge uses the index as the packet discriminator.
        messageBuilder(type, index, null).encoder(enc).decoder(dec).consumerMainThread(handler).add();
    }
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> enc, Function<FriendlyByteBuf, M> dec,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> dir) {
        registerMessage(index, type, enc, dec, handler);
    }
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection dir) { return new MessageBuilder<>(type); }

    public void send(PacketDistributor.PacketTarget target, Object msg) {
        // A message for any player but the session's own is silently dropped, where Forge sends it
        // over that player's connection.
        if (target.player() != null && target.player() == Session.clientServerPlayer()) deliver(msg, NetworkDirection.PLAY_TO_CLIENT, null);
    }
    public void sendToServer(Object msg) { deliver(msg, NetworkDirection.PLAY_TO_SERVER, Session.clientServerPlayer()); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, NetworkDirection dir, ServerPlayer sender) {
        MessageBuilder<M> m = (MessageBuilder<M>) msgs.get(msg.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m.enc.accept(msg, buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(dir, sender);
        // Encoding, decoding and handling all run at once on the caller's thread;
        // consumerMainThread does not hand the handler to the main thread as it does in Forge.
        m.handler.accept(m.dec.apply(buf), () -> ctx);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> enc;
        private Function<FriendlyByteBuf, M> dec;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { enc = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { dec = d; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> h) { handler = h; return this; }
        public void add() { msgs.put(type, this); }
    }
}
