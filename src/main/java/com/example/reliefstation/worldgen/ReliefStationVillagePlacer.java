/*
 * Places a relief station template next to villages in the overworld, working lazily as chunks
 * load. Chunk-load events push chunk keys into a bounded FIFO queue, and a set mirrors that queue
 * so each key is queued only once. Each server tick takes a few keys off the queue and probes the
 * centre of each chunk that is still loaded for a village structure start. For a village not yet
 * recorded, it picks a template by biome, finds a nearby surface spot, checks the slope and places
 * the template. ReliefVillageData persists the village keys, and a village is marked only after a
 * placement succeeds.
 */
package com.example.reliefstation.worldgen;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayDeque;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "relief_station")
public class ReliefStationVillagePlacer {

    // --- Config simplu ---
    private static final int MAX_SLOPE = 100;     // toleranță pantă
    /**
     * Each axis offset is OFFSET_MIN plus a random value below OFFSET_RANGE, with a random sign,
     * so it spans 15..29 blocks either way from the village centre.
     */
    private static final int OFFSET_MIN = 15;     // distanță minim față de centrul satului
    private static final int OFFSET_RANGE = 15;   // 15..29

    // Chunkuri incarcate care asteapta verificarea pentru sat
    private static final ArrayDeque<Long> PENDING = new ArrayDeque<>();
    /**
     * Holds the same keys as PENDING, so a chunk that loads again while still queued is not added
     * twice; both collections must be changed together.
     */
    private static final LongOpenHashSet IN_QUEUE = new LongOpenHashSet();
    /**
     * Once the queue reaches this size, the oldest key is dropped to make room.
     */
    private static final int MAX_QUEUE = 6000;

    // Cate chunkuri procesam pe tick
    private static final int PER_TICK = 4;

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load ev) {
        if (!(ev.getLevel() instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return; // doar Overworld

        if (ev.getChunk() instanceof LevelChunk chunk) {
            ChunkPos cp = chunk.m_7697_();
            long k = cp.m_45588_();
            // add returns false for a key already queued, which skips duplicates.
            if (IN_QUEUE.add(k)) {
                // bound queue
                if (PENDING.size() >= MAX_QUEUE) {
                    // Removing the evicted key from IN_QUEUE keeps the two collections in step, so
                    // the dropped chunk can be queued again on a later load.
                    Long old = PENDING.pollFirst();
                    if (old != null) IN_QUEUE.remove(old);
                }
                PENDING.addLast(k);
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent ev) {
        // Handles only the end phase, so the work runs once per tick.
        if (ev.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        ServerLevel level = server.m_129783_(); // Overworld
        if (level == null) return;

        int processed = 0;
        // Handles at most PER_TICK (4) keys per tick, and skipped unloaded chunks count toward
        // that limit, so a queue full of stale entries still costs little per tick.
        while (processed < PER_TICK) {
            Long keyObj = PENDING.pollFirst();
            if (keyObj == null) return;
            long key = keyObj;
            // Removing the key now lets the chunk be queued again the next time it loads.
            IN_QUEUE.remove(key);

            ChunkPos cp = new ChunkPos(key);

            // NU dam load/generate: doar daca chunk-ul chiar exista loaded
            if (!level.m_7726_().m_5563_(cp.f_45578_, cp.f_45579_)) {
                // A chunk that is no longer loaded is dropped without a probe, and nothing is
                // loaded here.
                processed++;
                continue;
            }

            // alegem centrul chunk-ului ca punct de proba
            int bx = cp.m_151390_();
            int bz = cp.m_151393_();
            int by = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, bx, bz);
            // Probes only when the surface lies above the world's minimum build height plus one,
            // which skips columns with no terrain.
            if (by > level.m_141937_() + 1) {
                BlockPos probe = new BlockPos(bx, by, bz);
                tryPlaceReliefForVillage(level, probe);
            }

            processed++;
        }
    }

    private static void tryPlaceReliefForVillage(ServerLevel level, BlockPos probe) {
        // 1) gasim structura VILLAGE la acel punct
        StructureStart villageStart = findVillageStart(level, probe);
        // Stops if no start was found or the start is not valid.
        if (villageStart == null || !villageStart.m_73603_()) return;

        BlockPos center = villageStart.m_73601_().m_162394_();
        // The key comes from the centre of the village's bounding box, so probes from different
        // chunks of one village give the same key.
        long villageKey = ReliefVillageData.keyFromPos(center);

        ReliefVillageData data = ReliefVillageData.get(level);
        // Once a village is recorded, no later probe does any more work for it.
        if (data.isHandled(villageKey)) return; // deja procesat

        // 2) alegem template-ul dupa biom
        ResourceLocation templateId = pickReliefTemplate(level, center);
        if (templateId == null) return;

        // 3) alegem pozitie (15..29 in x/z), cu chunk loaded by others (min force)
        BlockPos placePos = findPlacePosLoadedOnly(level, center, 40);
        if (placePos == null) return;

        // 4) pantă ok
        if (!slopeOk(level, placePos, MAX_SLOPE)) return;

        // 5) plasam template-ul in lume
        if (placeTemplate(level, templateId, placePos)) {
            // Only a successful placement marks the village, so after any earlier failure a later
            // probe from one of its chunks tries again.
            data.markHandled(villageKey);
            System.out.println("[Relief] Placed relief station at " + placePos + " for village " + center);
        }
    }

    private static BlockPos findPlacePosLoadedOnly(ServerLevel level, BlockPos center, int attempts) {
        int forcedLoads = 0;

        for (int i = 0; i < attempts; i++) {
            // Example: a true sign with a random value of 7 gives center.x + 22; a false sign with
            // 14 gives center.x - 29.
            int x = center.m_123341_() + (level.f_46441_.m_188499_() ? 1 : -1) * (OFFSET_MIN + level.f_46441_.m_188503_(OFFSET_RANGE));
            int z = center.m_123343_() + (level.f_46441_.m_188499_() ? 1 : -1) * (OFFSET_MIN + level.f_46441_.m_188503_(OFFSET_RANGE));

            int cx = x >> 4, cz = z >> 4;

            // "strict pe loaded": daca chunk nu e loaded, incercam 1-2 load-uri doar daca e nevoie
            if (!level.m_7726_().m_5563_(cx, cz)) {
                // The post-increment allows loads while the counter reads 0 and 1, so one call
                // loads at most two chunks, and later unloaded candidates are skipped.
                if (forcedLoads++ >= 2) continue;
                level.m_6325_(cx, cz); // incarcam chunk-ul
            }

            // dupa load, verificam din nou
            if (!level.m_7726_().m_5563_(cx, cz)) continue;

            // Returns the first candidate whose surface lies above the minimum build height plus
            // one.
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
            if (y > level.m_141937_() + 1) {
                return new BlockPos(x, y, z);
            }
        }
        // Returns null when all attempts fail, for example when most candidates fall in unloaded
        // chunks after the two loads are used up.
        return null;
    }

    private static StructureStart findVillageStart(ServerLevel level, BlockPos pos) {
        StructureManager sm = level.m_215010_();

        Registry<Structure> reg = level.m_9598_().m_175515_(Registries.f_256944_);
        Optional<HolderSet.Named<Structure>> opt = reg.m_203431_(StructureTags.f_215889_);
        if (opt.isEmpty()) return null;

        // 1) preferam exact pos
        for (Holder<Structure> holder : opt.get()) {
            Structure s = holder.m_203334_();
            // The first pass asks for each tagged structure at the probe position itself and
            // returns the first valid start.
            StructureStart start = sm.m_220524_(pos, s);
            if (start != null && start.m_73603_()) return start;
        }

        // 2) fallback scan 5x5 chunks
        for (Holder<Structure> holder : opt.get()) {
            Structure s = holder.m_203334_();
            // The second pass, as a fallback, walks a 5x5 grid of chunk offsets (-2..2, up to 32
            // blocks either way) with the other lookup and returns the first valid start.
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    BlockPos p = pos.m_7918_(dx * 16, 0, dz * 16);
                    StructureStart start = sm.m_220494_(p, s);
                    if (start != null && start.m_73603_()) return start;
                }
            }
        }
        return null;
    }

    private static ResourceLocation pickReliefTemplate(ServerLevel level, BlockPos pos) {
        Holder<Biome> biomeHolder = level.m_204166_(pos);
        Biome biome = biomeHolder.m_203334_(); // necesar pentru verificarea de zapada

        // The snow check runs before the id checks, so a position that passes it always gets the
        // snowy template, whatever its biome id.
        if (biome.m_198904_(pos)) {
            return new ResourceLocation("relief_station", "relief_station_snowy");
        }

        String key = biomeHolder.m_203543_()
                .map(k -> k.m_135782_().toString())
                .orElse("");

        // "savanna_plateau" does not end with "savanna", hence the second test; a biome with no
        // key gives the empty string and falls through to plains.
        if (key.endsWith("savanna") || key.endsWith("savanna_plateau")) {
            return new ResourceLocation("relief_station", "relief_station_savanna");
        }
        if (key.endsWith("desert")) {
            return new ResourceLocation("relief_station", "relief_station_desert");
        }
        return new ResourceLocation("relief_station", "relief_station_plains");
    }

    private static boolean slopeOk(ServerLevel level, BlockPos p, int maxSlope) {
        // Samples nine heights on a 3x3 grid at offsets 0 and ±6 around p; for example, heights
        // from 64 to 71 give a spread of 7, which passes against 100.
        int[] d = {0, 6, -6};
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;

        for (int dx : d) for (int dz : d) {
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, p.m_123341_() + dx, p.m_123343_() + dz);
            min = Math.min(min, y);
            max = Math.max(max, y);
        }
        return (max - min) <= maxSlope;
    }

    /**
     * Pune template-ul direct in lume, fara rotatie sau oglindire.
     */
    private static boolean placeTemplate(ServerLevel level, ResourceLocation id, BlockPos pos) {
        StructureTemplateManager stm = level.m_215082_();
        StructureTemplate tpl = stm.m_230359_(id);
        // A missing template returns false, which leaves the village unmarked.
        if (tpl == null) return false;

        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(Rotation.NONE)
                .m_74377_(Mirror.NONE)
                .m_74392_(false);

        // Uses no rotation or mirroring and block update flag 2, and passes pos as both the
        // position and the pivot.
        return tpl.m_230328_(level, pos, pos, settings, level.f_46441_, 2);
    }
}
