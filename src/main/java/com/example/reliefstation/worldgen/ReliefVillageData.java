/*
 * Keeps a persisted set of village keys that already have a relief station, stored in the level's
 * saved-data storage under a single name. Save writes each key as a compound holding a long under
 * "k", and load rebuilds the set from that list.
 */
package com.example.reliefstation.worldgen;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class ReliefVillageData extends SavedData {
    private static final String KEY = "relief_station_villages";

    private final Set<Long> handled = new HashSet<>();

    public boolean isHandled(long key) { return handled.contains(key); }

    public void markHandled(long key) {
        // Marks the data dirty only when the key is new, so a duplicate does not cause a save.
        if (handled.add(key)) m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (long k : handled) {
            CompoundTag t = new CompoundTag();
            t.m_128356_("k", k);
            list.add(t);
        }
        tag.m_128365_("handled", list);
        return tag;
    }

    public static ReliefVillageData load(CompoundTag tag) {
        ReliefVillageData data = new ReliefVillageData();
        // Type 10 selects compound entries, which matches what the save method writes.
        ListTag list = tag.m_128437_("handled", 10);
        for (int i = 0; i < list.size(); i++) {
            data.handled.add(list.m_128728_(i).m_128454_("k"));
        }
        return data;
    }

    public static ReliefVillageData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                ReliefVillageData::load,
                ReliefVillageData::new,
                KEY
        );
    }

    public static long keyFromPos(BlockPos p) {
        // Keeps the low 26 bits of x and z and ignores y, so x takes bits 38 and up and z takes
        // bits 0-25; for example, x=3, z=-1 gives (3<<38) | 0x3FFFFFF.
        long x = (p.m_123341_() & 0x3FFFFFFL);
        long z = (p.m_123343_() & 0x3FFFFFFL);
        return (x << 38) | z;
    }
}
