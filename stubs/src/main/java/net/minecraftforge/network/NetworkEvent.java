// Stand-in: Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(NetworkDirection getDirection, ServerPlayer getSender) {
        /**
         * Runs the work at once on the calling thread and returns nothing; Forge queues it on the
         * main thread and returns a future.
         */
        public void enqueueWork(Runnable r) { r.run(); }
        public void setPacketHandled(boolean handled) {}
    }
}
