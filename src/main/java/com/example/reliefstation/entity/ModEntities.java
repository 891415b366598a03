/*
 * Declares the mod's entity types through a Forge DeferredRegister in the relief_station
 * namespace; the only entry is the wandering villager, built lazily from WanderingVillager's
 * constructor.
 */
package com.example.reliefstation.entity;

import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "relief_station");

    /**
     * The supplier runs only when ENTITY_TYPES is processed on the mod event bus, so
     * WANDERING_VILLAGER.get() works only after that; the string given to m_20712_ matches the
     * registry name.
     */
    public static final RegistryObject<EntityType<WanderingVillager>> WANDERING_VILLAGER =
            ENTITY_TYPES.register("wandering_villager",
                    () -> EntityType.Builder.m_20704_(WanderingVillager::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.95f)
                            .m_20702_(10) // Client tracking range
                            .m_20717_(3) // Update interval
                            .m_20712_("wandering_villager"));
}
