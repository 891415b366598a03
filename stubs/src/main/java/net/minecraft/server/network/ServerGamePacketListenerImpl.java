// Stand-in: Minecraft's ServerGamePacketListenerImpl: only the disconnect.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final MinecraftServer server;
    public Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public void m_9942_(Component reason) {
        boolean client = player == standin.Session.clientServerPlayer();
        disconnectReason = reason;
        // No leave message reaches the other players, unlike Minecraft, whose disconnect handling
        // announces that the player left.
        server.getPlayerList().remove(player);
        if (client) Minecraft.m_91087_().disconnected(reason);
    }

    public void disconnect(Component reason) { m_9942_(reason); }
}
