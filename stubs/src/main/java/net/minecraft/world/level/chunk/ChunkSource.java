// Stand-in: Minecraft's ChunkSource: the loaded chunks of a level.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

public class ChunkSource {
    private final Map<Long, LevelChunk> loaded = new HashMap<>();
    private final Level level;

    public ChunkSource(Level level) { this.level = level; }

    public boolean m_5563_(int x, int z) { return loaded.containsKey(ChunkPos.asLong(x, z)); }

    // Loads the chunk on first use and posts ChunkEvent.Load.
    public LevelChunk getChunk(int x, int z) {
        LevelChunk c = loaded.get(ChunkPos.asLong(x, z));
        if (c == null) {
            // Chunks stay loaded for good here, unlike Minecraft, which unloads them and then
            // posts ChunkEvent.Unload.
            loaded.put(ChunkPos.asLong(x, z), c = new LevelChunk(level, new ChunkPos(x, z)));
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(c, true));
        }
        return c;
    }
}
