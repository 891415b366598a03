/*
 * During data generation, registers one loot table provider that runs a single block sub-provider
 * and requires no particular tables.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.datagen.loot.blocksloottableprovider;

import java.util.List;
import java.util.Set;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hands the block loot tables to the data generator.
 */
@Mod.EventBusSubscriber(modid = ReliefStation.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The provider only runs when server data is requested; the empty Set.of() means no table
        // is required to exist, and the method reference lets the generator construct
        // blocksloottableprovider when it runs.
        generator.addProvider(event.includeServer(), new LootTableProvider(generator.getPackOutput(), Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(blocksloottableprovider::new, LootContextParamSets.f_81421_))));
    }
}
