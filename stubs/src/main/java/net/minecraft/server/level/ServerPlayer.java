// Stand-in: Minecraft's ServerPlayer: messages reach this process's client when it plays as this player, else the host list `messages`.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_, server;
    public final ServerGamePacketListenerImpl f_8906_, connection;
    public final List<Component> messages = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        f_8924_ = this.server = server;
        f_8906_ = connection = new ServerGamePacketListenerImpl(server, this);
    }

    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

    public void m_240418_(Component c, boolean overlay) {
        if (this == standin.Session.clientServerPlayer()) (overlay ? Minecraft.m_91087_().actionBar : Minecraft.m_91087_().chat).add(c);
        else messages.add(c);
    }

    public void sendSystemMessage(Component c) { m_240418_(c, false); }
    public void m_213846_(Component c) { m_240418_(c, false); }
    public void m_5661_(Component c, boolean actionBar) { m_240418_(c, actionBar); }
}
