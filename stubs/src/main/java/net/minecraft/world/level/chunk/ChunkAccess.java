// Stand-in: Minecraft's ChunkAccess.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

/**
 * Holds only a level and a position; Minecraft's chunk also stores its blocks.
 */
public abstract class ChunkAccess {
    private final Level level;
    private final ChunkPos pos;

    protected ChunkAccess(Level level, ChunkPos pos) { this.level = level; this.pos = pos; }

    public ChunkPos m_7697_() { return pos; }
    public Level getLevel() { return level; }
}
