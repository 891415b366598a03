// Stand-in: Minecraft's PlayerList: log in, respawn, remove, save to <world>/playerdata/<uuid>.dat.
package net.minecraft.server.players;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import standin.Session;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final MinecraftServer server;
    private final Path dir;

    public PlayerList(MinecraftServer server, Path dir) { this.server = server; this.dir = dir; }

    public List<ServerPlayer> m_11314_() { return players; }
    public List<ServerPlayer> getPlayers() { return m_11314_(); }
    public void m_11302_() { for (ServerPlayer p : players) save(p); }
    public void saveAll() { m_11302_(); }

    public ServerPlayer login(String name, UUID uuid) {
        ServerPlayer p = spawn(uuid, name);
        File f = file(p);
        try {
            if (f.exists()) p.load(NbtIo.readCompressed(f));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        players.add(p);
        p.m_9236_().m_7967_(p);
        if (Minecraft.m_91087_().f_91074_ == null) Session.connectClient(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    public void remove(ServerPlayer p) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        save(p);
        p.m_9236_().removeEntity(p);
        players.remove(p);
    }

    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        old.invalidateCaps();
        ServerPlayer p = spawn(old.m_20148_(), old.m_7755_().getString());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, !keepEverything));
        players.set(players.indexOf(old), p);
        old.m_9236_().removeEntity(old);
        p.m_9236_().m_7967_(p);
        if (Session.clientServerPlayer() == old) Session.connectClient(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
        return p;
    }

    // A new player standing on the surface at 0,0 of the overworld.
    private ServerPlayer spawn(UUID uuid, String name) {
        ServerLevel level = server.m_129783_();
        ServerPlayer p = new ServerPlayer(server, level, uuid, name);
        // A fixed point, whereas Minecraft places a new player at the level's shared spawn, spread
        // over an area in survival.
        p.m_6034_(0.5, level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, 0, 0), 0.5);
        return p;
    }

    private void save(ServerPlayer p) {
        CompoundTag tag = new CompoundTag();
        p.saveWithoutId(tag);
        try {
            NbtIo.writeCompressed(tag, file(p));
        } catch (IOException e) {
            // A write failure is thrown, whereas Minecraft's player data storage logs it and
            // carries on.
            throw new UncheckedIOException(e);
        }
    }

    private File file(ServerPlayer p) { return dir.resolve(p.m_20148_() + ".dat").toFile(); }
}
