// Stand-in: Minecraft's integrated server: one overworld, a player list, ticking and saving.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final Path worldDir;
    private final ServerLevel overworld;
    private final PlayerList playerList;

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        overworld = new ServerLevel(this, Level.f_46428_, worldDir);
        playerList = new PlayerList(this, worldDir.resolve("playerdata"));
    }

    public void start() {
        ServerLifecycleHooks.setCurrentServer(this);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, worldDir.resolve("serverconfig"));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
    }

    public ServerLevel m_129783_() { return overworld; }
    /**
     * Only the overworld exists, so a Nether or End key gives null, unlike a vanilla server, which
     * holds all three.
     */
    public ServerLevel m_129880_(ResourceKey<Level> key) { return key.equals(overworld.m_46472_()) ? overworld : null; }
    public PlayerList m_6846_() { return playerList; }
    public PlayerList getPlayerList() { return m_6846_(); }

    public void saveAll() {
        playerList.m_11302_();
        overworld.m_8895_().save();
    }

    // Disconnects every player (saving each), then saves the rest.
    public void stop() {
        // No ServerStoppingEvent is posted, unlike Forge's server, which posts one as shutdown
        // begins.
        for (ServerPlayer p : new ArrayList<>(playerList.m_11314_())) p.f_8906_.m_9942_(Component.m_237115_("multiplayer.disconnect.server_shutdown"));
        saveAll();
        ServerLifecycleHooks.setCurrentServer(null);
    }
}
