/*
 * Serves as the mod entry point: its constructor registers the server config, the deferred
 * registers, the network messages and listeners on both event buses, while nested subscribers
 * handle client setup and config loading. The static item set starts with the Config defaults and
 * is replaced by whatever Config loads, so getReliefStationItems returns the set from the latest
 * load of this mod's config. The setup and server-start handlers only write log messages.
 */
package com.example.reliefstation;

import com.example.reliefstation.Menus.ModMenus;
import com.example.reliefstation.ModCreative.ModCreatives;
import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModEvent.ModForgeEvents;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.villager.ModVillager;
import com.mojang.logging.LogUtils;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod("relief_station")
public class ReliefStation
{
    public static final String MODID = "relief_station";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Holds the defaults until the config is loaded; it is not final because ConfigLoader swaps in
     * a new set.
     */
    private static Set<Item> reliefStationItems = Config.getDefaultItems();

    public ReliefStation(FMLJavaModLoadingContext context)
    {
        IEventBus modEventBus = context.getModEventBus();

        // A SERVER config is loaded when a server starts, so any code that reads the item set
        // before then sees the defaults.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER,Config.SPEC);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(ModForgeEvents::onCommonSetup);

        ModItems.ITEMS.register(modEventBus);
        ModeffectRegister.MOBEFFECTS.register(modEventBus);
        ModCreatives.CREATIVE_MODE_TABS.register(modEventBus);

        // Puts this instance on the Forge bus, which is what delivers onServerStarting; the static
        // nested classes register themselves through their annotations instead.
        MinecraftForge.EVENT_BUS.register(this);
        NetworkHandler.registerMessages();

        ModBlocks.BLOCKS.register(modEventBus);

        ModMenus.MENUS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModVillager.register(modEventBus);

        ModEntities.ENTITY_TYPES.register(modEventBus);
        modEventBus.addListener(this::addCreative);

        // 初始化 GeckoLib
        GeckoLib.initialize();
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        LOGGER.info("HELLO FROM COMMON SETUP");

        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        // Iterates whichever set is current when setup runs, either the defaults or one already
        // loaded.
        reliefStationItems.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }


    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {

    }


    // 获取自定义 reliefStation 物品列表
    public static Set<Item> getReliefStationItems() {
        // Returns the live field, so a caller only sees a reloaded set if it calls this again
        // after the reload.
        return reliefStationItems;
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("HELLO from server starting");
    }


    /**
     * Registered only on the physical client, where the Minecraft client class read by
     * onClientSetup exists.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ConfigLoader {
        /**
         * Subscribing to ModConfigEvent receives both its Loading and Reloading subtypes, so the
         * item set is rebuilt on first load and on every reload.
         */
        @SubscribeEvent
        public static void onConfigLoad(final ModConfigEvent event) {
            // 仅处理自己模组的配置
            if (!event.getConfig().getModId().equals(MODID)) return;

            // 更新物品列表
            reliefStationItems = Config.getLoadedItems();
            // Logs the new count and each item's registry key, rather than the toString form that
            // commonSetup prints.
            LOGGER.info("救济站物品列表已更新 (共{}项): {}",
                    reliefStationItems.size(),
                    reliefStationItems.stream()
                            .map(item -> ForgeRegistries.ITEMS.getKey(item))
                            .toList());
        }
    }
    }
