// Stand-in: Minecraft's ServerLevel: ticking, chunks, structures, templates, saved data, particles.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final StructureManager structures = new StructureManager();
    private final StructureTemplateManager templates = new StructureTemplateManager();
    private final ChunkSource chunks = new ChunkSource(this);
    private final DimensionDataStorage dataStorage;

    // Saved data lives in <dir>/data.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path dir) {
        super(dimension, false);
        this.server = server;
        dataStorage = new DimensionDataStorage(dir.resolve("data"));
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this, () -> true));
        // Always advances, whereas Minecraft advances day time only while the daylight-cycle game
        // rule is on.
        dayTime++;
        for (Entity e : getAllEntities()) if (!e.m_213877_()) e.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this, () -> true));
    }

    @Override public MinecraftServer m_7654_() { return server; }
    public StructureManager m_215010_() { return structures; }
    public StructureTemplateManager m_215082_() { return templates; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public ChunkSource m_7726_() { return chunks; }
    public LevelChunk m_6325_(int x, int z) { return chunks.getChunk(x, z); }
    public void addStructureStart(Structure s, BoundingBox box) { structures.starts.add(new StructureStart(s, box)); }

    // Recorded in `particles`; returns the number of players it would reach.
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(particle);
        // Counts every player in the level regardless of distance, whereas Minecraft counts only
        // players close enough to be sent the particles.
        return players().size();
    }
}
