/*
 * At client setup, links the currency trade menu type to its screen, so the client builds a
 * CurrencyTradeScreen whenever the server opens that menu for it.
 */
package com.example.reliefstation.trade;

import com.example.reliefstation.Menus.ModMenus;
import com.example.reliefstation.Screen.CurrencyTradeScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "relief_station", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientScreens {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Registration is queued onto the main thread because mod setup events may run in
        // parallel.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.CURRENCY_TRADE_MENU.get(),
                    (menu, inv, title) -> new CurrencyTradeScreen(menu, inv, title));
        });
    }
}
