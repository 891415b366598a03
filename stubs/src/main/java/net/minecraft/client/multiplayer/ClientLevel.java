// Stand-in: the client's level; in one process it looks entities up in the server level it mirrors.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) {
        super(server.m_46472_(), true);
        this.server = server;
    }

    public Entity m_6815_(int id) { return server.m_6815_(id); }

    public List<Entity> getAllEntities() { return server.getAllEntities(); }
}
