/*
 * Builds tag keys for entity types in the relief_station namespace; the keys only name the tags,
 * and which entity types belong to each comes from the tag data.
 */
package com.example.reliefstation.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * Entity-type rarity tiers, with the same names as the block tiers in ModBlockTags.
 */
public class ModEntityTags {
    private static TagKey<EntityType<?>> create(String name) {
        // Every key shares this literal namespace, so the matching tag files belong under the
        // relief_station data namespace.
        return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("relief_station", name));
    }

    public static final TagKey<EntityType<?>> COMMON = create("common");
    public static final TagKey<EntityType<?>> UNCOMMON = create("uncommon");
    public static final TagKey<EntityType<?>> RARE = create("rare");
    public static final TagKey<EntityType<?>> EPIC = create("epic");
    public static final TagKey<EntityType<?>> LEGENDARY = create("legendary");
    public static final TagKey<EntityType<?>> REWARD = create("reward");
    public static final TagKey<EntityType<?>> HIGHREWARD = create("high_reward");
}
