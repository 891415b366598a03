package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.blocks.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;
import org.junit.jupiter.api.Test;
import standin.Session;

class ReliefStationPlacementTest extends GameTest {
    // Adds a village start (box centre cx,cz; none for a null kind), loads the chunk at the centre and counts the stations.
    private int village(String kind, int cx, int cz) {
        // The box spans 32 blocks on each axis: cx - 16 to cx + 15.
        if (kind != null) level.addStructureStart(RegistryAccess.BUILTIN.<Structure>m_175515_(Registries.f_256944_)
                .get(new ResourceLocation("village_" + kind)), new BoundingBox(cx - 16, 60, cz - 16, cx + 15, 70, cz + 15));
        // Block to chunk coordinates; for example 1000 >> 4 is 62.
        level.m_6325_(cx >> 4, cz >> 4);
        return stations(cx, cz);
    }

    // Ticks, then counts the relief_station blocks around cx,cz, each 15..29 off on both axes.
    private int stations(int cx, int cz) {
        // Placement happens on later ticks, not during the load itself, so the count waits 20
        // ticks.
        Session.tick(20);
        int n = 0;
        // A ±40 scan covers the 15..29 ring on both axes. The villages 1000 apart in templateRules
        // never overlap.
        for (int dx = -40; dx <= 40; dx++) for (int dz = -40; dz <= 40; dz++)
            if (level.m_8055_(new BlockPos(cx + dx, level.surface, cz + dz)).m_60713_(ModBlocks.RELIEF_STATION.get())) {
                n++;
                assertTrue(Math.abs(dx) >= 15 && Math.abs(dx) <= 29 && Math.abs(dz) >= 15 && Math.abs(dz) <= 29, dx + "," + dz);
            }
        return n;
    }

    // A plains village gets one station 15..29 blocks off its centre; reloading its chunk, also on a new server, adds none.
    @Test
    void stationBesideVillage() {
        assertEquals(1, village("plains", 0, 0));
        // A repeated load event for the same chunk must not place a second station.
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(level.m_6325_(0, 0), false));
        assertEquals(1, stations(0, 0));
        Session.stop();
        server = Session.start(world);
        level = server.m_129783_();
        // After a restart on the same world folder, the same village start yields no station.
        assertEquals(0, village("plains", 0, 0));
    }

    private boolean templateAskedFor(String name) {
        // Templates are looked up as relief_station_<name>, so the cache shows which one was
        // requested.
        return level.m_215082_().cache.containsKey(new ResourceLocation(ReliefStation.MODID, "relief_station_" + name));
    }

    // A desert biome places the desert template, a snowy spot the snowy one; no village, no station.
    @Test
    void templateRules() {
        level.setBiome(Biomes.DESERT, 2f);
        assertEquals(1, village("desert", 1000, 0));
        assertTrue(templateAskedFor("desert"));
        assertFalse(templateAskedFor("snowy"));
        level.setBiome(Biomes.SNOWY_PLAINS, -0.5f);
        assertEquals(1, village("snowy", 2000, 0));
        assertTrue(templateAskedFor("snowy"));
        assertFalse(templateAskedFor("plains"));
        // With no structure start, the chunk loads but gets no station.
        assertEquals(0, village(null, 3000, 0));
    }
}
