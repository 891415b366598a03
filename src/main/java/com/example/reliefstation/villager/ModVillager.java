/*
 * Two deferred registers hold the POI types and the professions. Each profession's job-site checks
 * look up its POI through the RegistryObject, and each POI is built from a block taken from
 * ModBlocks. Both registers must be attached to the mod bus through register before any entry can
 * be read.
 */
package com.example.reliefstation.villager;

import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.blocks.ModBlocks;
import com.google.common.collect.ImmutableSet;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The doctor (treat_worker) works at the operating table, the banker (currency_worker) at the
 * currency table.
 */
public class ModVillager {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, ReliefStation.MODID);
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, ReliefStation.MODID);

    public static final RegistryObject<PoiType> TREAT_POI =
            POI_TYPES.register("treat_poi", () -> poiOf(ModBlocks.OPERATING_TABLE.get()));
    public static final RegistryObject<PoiType> CURRENCY_POI =
            POI_TYPES.register("currency_poi", () -> poiOf(ModBlocks.CURRENCY_TABLE.get()));

    public static final RegistryObject<VillagerProfession> TREAT_WORKER =
            VILLAGER_PROFESSIONS.register("treat_worker", () -> professionAt("treat_worker", TREAT_POI));
    public static final RegistryObject<VillagerProfession> CURRENCY_WORKER =
            VILLAGER_PROFESSIONS.register("currency_worker", () -> professionAt("currency_worker", CURRENCY_POI));

    private static PoiType poiOf(Block block) {
        // The two 1s are the record's ticket count and valid range, so one villager may claim each
        // table.
        return new PoiType(ImmutableSet.copyOf(block.m_49965_().m_61056_()), 1, 1);
    }

    private static VillagerProfession professionAt(String name, RegistryObject<PoiType> poi) {
        return new VillagerProfession(name,
                holder -> holder.m_203334_() == poi.get(),
                holder -> holder.m_203334_() == poi.get(),
                ImmutableSet.of(), ImmutableSet.of(), null);
    }

    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
