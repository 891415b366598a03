/*
 * These tests check that starting a session loads the mod's content and settings. One test checks
 * that its registries hold the expected items, blocks, effects, menu, professions, tabs and
 * entity, together with the key mapping, the renderer and the spawn rule. Another rewrites the
 * server TOML in the world folder and restarts, so the next start reads the new file, then checks
 * how Config and the item set handle valid, missing, unknown and out-of-range entries. A third
 * builds each creative tab and compares its items as an ordered list.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.ModCreative.ModCreatives;
import com.example.reliefstation.ModKey.ModKeyBindings;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.items.ModItems;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;

import standin.ModLoader;
import standin.Session;

class LoadTest extends GameTest {
    private static boolean has(ForgeRegistry<?> registry, String... paths) {
        // True only if every path is registered under MODID; with no paths it is true.
        return Stream.of(paths).allMatch(p -> registry.containsKey(new ResourceLocation(ReliefStation.MODID, p)));
    }

    /** The start loads the mod: its registries, key mapping, renderer and spawn rule. */
    @Test
    void loadRegistersTheModsContent() {
        assertTrue(has(ForgeRegistries.ITEMS, "copper_coins", "sliver_coins", "small_gold_coins", "gold_coins", "big_gold_coins",
                "enhancer", "highly_effective_enhancer", "wandering_villager_gao_da", "wandering_villager_egg", "ore_item"));
        List<ResourceLocation> blocks = ForgeRegistries.BLOCKS.getKeys().stream()
                .filter(k -> k.m_135827_().equals(ReliefStation.MODID)).toList();
        // Exactly 28 blocks in the mod's namespace. Each of them must also be an item key, which
        // is the sign that it has a block item.
        assertEquals(28, blocks.size());
        assertTrue(blocks.stream().allMatch(ForgeRegistries.ITEMS::containsKey), "each block has its block item");
        assertTrue(has(ForgeRegistries.MOB_EFFECTS, "fracture", "excited"));
        assertTrue(has(ForgeRegistries.MENU_TYPES, "currency_trade_menu"));
        assertTrue(has(ForgeRegistries.VILLAGER_PROFESSIONS, "treat_worker", "currency_worker"));
        assertTrue(has(ForgeRegistries.get(Registries.f_279569_), "tools", "body", "blocks"));
        assertTrue(has(ForgeRegistries.ENTITY_TYPES, "wandering_villager"));
        // Checks the value 0.5 on a freshly spawned wandering villager.
        assertEquals(0.5, spawn(ModEntities.WANDERING_VILLAGER.get(), 0, 0).m_21051_(Attributes.f_22279_).m_22115_(), "villager attributes");
        assertTrue(ModLoader.keyMappings().contains(ModKeyBindings.RESERVE_KEY));
        assertNotNull(EntityRenderers.get(ModEntities.WANDERING_VILLAGER.get()));
        // With no rule registered every spot would pass; in the air above the ground the rule refuses.
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.WANDERING_VILLAGER.get(), level, MobSpawnType.NATURAL,
                new BlockPos(0, level.surface + 10, 0), level.f_46441_));
    }

    /** The server config is read from the world folder; an entry naming no item is dropped, the default stands when none is left, a number is clamped. */
    @Test
    void serverConfigComesFromTheWorldFolder() throws Exception {
        // Both values are valid, so magicNumber is 7 and both items are kept.
        restartWith("magicNumber = 7\nitems = [\"minecraft:iron_ingot\", \"relief_station:gold_coins\"]\n");
        assertEquals(7, Config.magicNumber);
        assertEquals(Set.of(Items.IRON_INGOT, ModItems.GOLD_COINS.get()), ReliefStation.getReliefStationItems());

        restartWith("items = [\"relief_station:gold_coins\", \"minecraft:not_an_item\"]\n");
        // With no magicNumber line the default of 42 applies, and the unknown item is dropped,
        // leaving only the gold coins.
        assertEquals(42, Config.magicNumber);
        assertEquals(Set.of(ModItems.GOLD_COINS.get()), ReliefStation.getReliefStationItems());

        // -5 is clamped to 0. The only item names nothing, so the list ends up empty and the
        // default set with the iron ingot takes its place.
        restartWith("magicNumber = -5\nitems = [\"relief_station:no_such_item\"]\n");
        assertEquals(0, Config.magicNumber);
        assertEquals(Set.of(Items.IRON_INGOT), ReliefStation.getReliefStationItems());
    }

    private void restartWith(String toml) throws Exception {
        // The running session is stopped first so that the file is in place before the next start
        // reads it.
        Session.stop();
        // createDirectories does nothing if the folder already exists, so repeated restarts work.
        Files.createDirectories(world.resolve("serverconfig"));
        Files.writeString(world.resolve("serverconfig/relief_station-server.toml"), toml);
        Session.start(world);
    }

    /** Each creative tab shows exactly the items its builder lists, in that order. */
    @Test
    void creativeTabsListTheirItemsInOrder() {
        // List equality, so a missing item, an extra item or a change of order each fail the
        // check.
        assertEquals(List.of(ModItems.GOLD_COINS.get(), ModItems.SLIVER_COINS.get(), ModItems.BIG_GOLD_COINS.get(),
                ModItems.SMALL_GOLD_COINS.get(), ModItems.COPPER_COINS.get(), ModItems.ENHANCER.get(),
                ModItems.HIGHLY_EFFECTIVE_ENHANCER.get(), ModItems.WANDERING_VILLAGER_EGG.get()), items(ModCreatives.MONEYS.get()));
        // The body tab is compared by the items' toString names.
        assertEquals(List.of("body", "right_leg", "head", "left_hand", "right_hand", "left_leg", "wandering_villager_gao_da",
                "wandering_villager_right_leg", "wandering_villager_head", "wandering_villager_left_hand",
                "wandering_villager_right_hand", "wandering_villager_left_leg", "wandering_villager_body"),
                items(ModCreatives.BODYS.get()).stream().map(Item::toString).toList());
        assertEquals(List.of("currency_table", "operating_table", "relief_station"),
                items(ModCreatives.BLOCKS.get()).stream().map(Item::toString).toList());
    }

    private static List<Item> items(CreativeModeTab tab) {
        // Each stack of the built contents is reduced to its item through m_41720_.
        return tab.buildContents().stream().map(ItemStack::m_41720_).toList();
    }
}
