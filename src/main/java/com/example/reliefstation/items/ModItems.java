/*
 * Declares the relief_station items in one deferred Forge item register. Each entry pairs a
 * registry name with a supplier that builds the item. Forge runs the suppliers at registration
 * time, not when this class loads, so each RegistryObject field is a handle to read only after
 * registration. Five entries are coin classes that credit money, two share EnhancerItem with
 * different durations, and one is a spawn egg.
 */
package com.example.reliefstation.items;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.items.custom.BigGoldCoins;
import com.example.reliefstation.items.custom.CopperCoins;
import com.example.reliefstation.items.custom.EnhancerItem;
import com.example.reliefstation.items.custom.GoldCoins;
import com.example.reliefstation.items.custom.SliverCoins;
import com.example.reliefstation.items.custom.SmallGoidCoins;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Every name below is registered under the relief_station namespace, so copper_coins becomes
     * relief_station:copper_coins. Names must be unique within this register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "relief_station");

    public static final RegistryObject<Item> ORE_ITEM = ITEMS.register ("ore_item", () -> new Item(new Item.Properties()));

    /**
     * Each coin adds its class's fixed VALUE per use: copper 10, sliver 50, small gold 200, gold
     * 500 and big gold 2000. For example, one big gold coin equals 200 copper coins.
     */
    public static final RegistryObject<Item> COPPER_COINS = ITEMS.register("copper_coins",  () -> new CopperCoins(new Item.Properties()));
    public static final RegistryObject<Item> SLIVER_COINS = ITEMS.register("sliver_coins",  () -> new SliverCoins(new Item.Properties()));
    /**
     * The item is registered as small_gold_coins but built by the class SmallGoidCoins, so search
     * for both spellings when changing it.
     */
    public static final RegistryObject<Item> SMALL_GOLD_COINS = ITEMS.register("small_gold_coins",  () -> new SmallGoidCoins(new Item.Properties()));
    public static final RegistryObject<Item> GOLD_COINS = ITEMS.register("gold_coins",  () -> new GoldCoins(new Item.Properties()));
    public static final RegistryObject<Item> BIG_GOLD_COINS = ITEMS.register("big_gold_coins",  () -> new BigGoldCoins(new Item.Properties()));


    /**
     * A plain Item with no use behaviour of its own.
     */
    public static final RegistryObject<Item> WANDERING_VILLAGER_GAO_DA = ITEMS.register("wandering_villager_gao_da", () -> new Item(new Item.Properties()));

    // 强化剂：12000 tick = 10分钟
    public static final RegistryObject<Item> ENHANCER = ITEMS.register("enhancer",
            () -> new EnhancerItem(new Item.Properties(), 12000));

    // 高效强化剂：24000 tick = 20分钟
    public static final RegistryObject<Item> HIGHLY_EFFECTIVE_ENHANCER = ITEMS.register("highly_effective_enhancer",
            () -> new EnhancerItem(new Item.Properties(), 24000));

    /**
     * ForgeSpawnEggItem takes the entity RegistryObject itself rather than a resolved entity type,
     * so the egg can be declared before the entity is registered.
     */
    public static final RegistryObject<Item> WANDERING_VILLAGER_EGG=
            ITEMS.register("wandering_villager_egg",() ->
                    new ForgeSpawnEggItem(
                                ModEntities.WANDERING_VILLAGER,
                                0x7E9680, // 蛋壳颜色
                                0xC5D1C5, // 斑点颜色
                                new Item.Properties()
                ));
}
