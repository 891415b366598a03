/*
 * Builds one server spec by chaining the builder: each define call adds a value in order, and SPEC
 * is built after all of them. When the server loads that spec, onLoad copies three of the values
 * into plain static fields, whose initial values repeat the spec defaults until then. The item
 * list is not cached; it is turned into items each time getLoadedItems is called.
 */
package com.example.reliefstation;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server config of the mod, loaded per world from serverconfig/relief_station-server.toml.
 */
@Mod.EventBusSubscriber(modid = ReliefStation.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final List<String> DEFAULT_ITEMS = List.of("minecraft:iron_ingot");

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether common setup logs the dirt block")
            .define("logDirtBlock", true);

    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("The magic number")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("Text logged before the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");

    // 每一项必须是已注册的物品 id
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEMS = BUILDER
            .comment("Items logged on common setup")
            .defineList("items", DEFAULT_ITEMS, Config::isKnownItem);

    /**
     * Must stay after every define call; a value defined after build would not be part of the
     * spec.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean logDirtBlock = true;
    public static int magicNumber = 42;
    public static String magicNumberIntroduction = "The magic number is... ";

    private static boolean isKnownItem(Object entry) {
        // Non-string entries and ids that fail to parse become null and are rejected, as are
        // well-formed ids that no item is registered under.
        ResourceLocation id = entry instanceof String name ? ResourceLocation.tryParse(name) : null;
        return id != null && ForgeRegistries.ITEMS.containsKey(id);
    }

    private static Set<Item> toItems(List<? extends String> names) {
        // Each name is looked up in the item registry and collected into a set, so duplicate names
        // yield one item.
        return names.stream()
                .map(name -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(name)))
                .collect(Collectors.toSet());
    }

    public static Set<Item> getDefaultItems() {
        return toItems(DEFAULT_ITEMS);
    }

    public static Set<Item> getLoadedItems() {
        return toItems(ITEMS.get());
    }

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        // Ignores load events for any other spec, so only this config fills the fields.
        if (event.getConfig().getSpec() != SPEC) return;
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();
    }
}
