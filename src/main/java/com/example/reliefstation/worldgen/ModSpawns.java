package com.example.reliefstation.worldgen;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class ModSpawns {
    private ModSpawns() {}

    public static void registerSpawnPlacements() {
        // Placement is ON_GROUND against the heightmap that ignores leaves, so spawns land on the
        // ground under tree canopies.
        SpawnPlacements.m_21754_(
                ModEntities.WANDERING_VILLAGER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ModSpawns::canSpawn
        );
    }

    /**
     * - Bloc solid dedesubt
     * - Aer pe bloc si deasupra, fara fluid la picioare
     * - Lumina cerului suficienta (>=8)
     */
    public static boolean canSpawn(
            EntityType<WanderingVillager> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random
    ) {
        // Spawn requires a solid block underneath, air at the feet and head, no fluid at the feet,
        // and sky light of at least 8.
        var below = level.m_8055_(pos.m_7495_());

        // bloc solid dedesubt
        if (!below.m_280296_()) return false;

        // spatiu liber pe blocul tinta si deasupra
        if (!level.m_8055_(pos).m_60795_()) return false;                       // aer
        // Checking the block above pos leaves two blocks of clearance, the height a villager-sized
        // mob needs.
        if (!level.m_8055_(pos.m_7494_()).m_60795_()) return false;             // aer peste cap
        if (!level.m_6425_(pos).m_76178_()) return false;                       // fluid la feet

        // lumina minima
        int sky = level.m_45517_(LightLayer.SKY, pos);
        // Sky light is checked on its own, so a covered spot fails even when block light is
        // bright.
        return sky >= 8;
    }
}
