/*
 * Declares block tag keys in the relief_station namespace for rarity tiers and reward levels. Each
 * constant only names a tag id such as relief_station:rare; which blocks belong to a tag is
 * decided by tag data, not by this class.
 */
package com.example.reliefstation.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModBlockTags {
    /**
     * Builds a key in the block registry, so create("epic") yields relief_station:epic.
     */
    private static TagKey<Block> create(String pName) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("relief_station", pName));
    }

    public static final TagKey<Block> Common = create("common");
    public static final TagKey<Block> Uncommon = create("uncommon");
    public static final TagKey<Block> Rare = create("rare");
    public static final TagKey<Block> Epic = create("epic");
    public static final TagKey<Block> Legendary = create("legendary");

    public static final TagKey<Block> REWARD = create("reward");
    public static final TagKey<Block> HIGH_REWARD = create("high_reward");

    /**
     * Works like create but puts the key in the shared forge namespace.
     */
    private static TagKey<Block> Forgecreate(String pName) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", pName));
    }

}
