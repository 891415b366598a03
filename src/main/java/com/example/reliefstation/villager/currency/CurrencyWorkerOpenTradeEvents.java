/*
 * On the server, catches right-clicks on villagers with the currency worker profession and opens
 * the custom currency trade menu instead of the vanilla trade screen. The menu is bound to the
 * villager's entity id, which is also written into the open buffer for the client factory.
 * Straight after opening, the bank offers are sent to that player tagged with the new menu's
 * container id.
 */
package com.example.reliefstation.villager.currency;

import com.example.reliefstation.Menus.ModMenus;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.trade.CurrencyOffer;
import com.example.reliefstation.trade.CurrencyTradeMenu;
import com.example.reliefstation.trade.net.SyncCurrencyOffersS2CPacket;
import com.example.reliefstation.villager.ModVillager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CurrencyWorkerOpenTradeEvents {

    @SubscribeEvent
    public static void onRightClickVillager(PlayerInteractEvent.EntityInteract event) {
        // 仅处理村民实体
        if (!(event.getTarget() instanceof Villager villager)) return;
        Level level = villager.m_9236_();
        // The interact event also fires on the client. Only the server opens menus here.
        if (level.f_46443_) return;

        // 只拦截【货币兑换员】职业
        if (villager.m_7141_().m_35571_() != ModVillager.CURRENCY_WORKER.get()) return;

        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        // 只在主手交互，避免双触发
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // 打开我们的货币兑换 UI（服务端建 Menu）
        NetworkHooks.openScreen(
                sp,
                new SimpleMenuProvider(
                        (id, inv, p) -> new CurrencyTradeMenu(
                                ModMenus.CURRENCY_TRADE_MENU.get(),
                                id,
                                villager.m_19879_()
                        ),
                        Component.m_237113_("银行")
                ),
                buf -> buf.m_130130_(villager.m_19879_()) // 把 villager id 走到 client
        );

        // 立刻把报价推给打开这个菜单的玩家
        List<CurrencyOffer> offers = CurrencyOffers.bankOffers();
        // Offers go only to this player, addressed to the container id of the menu just opened.
        NetworkHandler.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> sp),
                new SyncCurrencyOffersS2CPacket(sp.f_36096_.f_38840_, offers)
        );

        // 不再走原版交易 UI
        event.setCanceled(true);
        // Reports success so the interaction counts as handled.
        event.setCancellationResult(InteractionResult.SUCCESS);

    }

}
