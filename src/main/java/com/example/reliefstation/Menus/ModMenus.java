/*
 * Registers the bank menu type in a deferred register whose entries only exist after MENUS is
 * registered on the mod event bus; the client side builds each menu from the buffer carried by the
 * open-menu packet.
 */
package com.example.reliefstation.Menus;

import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.trade.CurrencyTradeMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, ReliefStation.MODID);

    // 客户端菜单从缓冲区读出村民 id
    public static final RegistryObject<MenuType<CurrencyTradeMenu>> CURRENCY_TRADE_MENU =
            MENUS.register("currency_trade_menu",
                    () -> IForgeMenuType.create((id, inv, buf) -> CurrencyTradeMenu.client(id, buf)));
}
