// Stand-in: Forge's ChunkEvent.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.eventbus.api.Event;

public class ChunkEvent extends Event {
    private final ChunkAccess chunk;

    ChunkEvent(ChunkAccess chunk) { this.chunk = chunk; }
    public ChunkAccess getChunk() { return chunk; }
    public Level getLevel() { return chunk.getLevel(); }

    public static class Load extends ChunkEvent {
        /**
         * newChunk is dropped; Forge exposes it through isNewChunk.
         */
        public Load(ChunkAccess chunk, boolean newChunk) { super(chunk); }
    }
}
