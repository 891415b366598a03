/*
 * Client-to-server request to buy one bank offer. The server rechecks everything: the open menu
 * must be a CurrencyTradeMenu bound to the same villager. That villager must have the currency
 * worker profession and be in range. The index must fall within the server's own offer list. Only
 * then is the price deducted, the balance synced, and a copy of the result item given.
 */
package com.example.reliefstation.trade.net;

import com.example.reliefstation.Capable.IMoney;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.trade.CurrencyOffer;
import com.example.reliefstation.trade.CurrencyTradeMenu;
import com.example.reliefstation.villager.ModVillager;
import com.example.reliefstation.villager.currency.CurrencyOffers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class BuyOfferC2SPacket {
    private final int villagerId;
    private final int offerIndex;

    public BuyOfferC2SPacket(int villagerId, int offerIndex) {
        this.villagerId = villagerId;
        this.offerIndex = offerIndex;
    }

    /**
     * Encode and decode must keep the same order: villager id first, then offer index.
     */
    public static void encode(BuyOfferC2SPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.villagerId);
        buf.m_130130_(msg.offerIndex);
    }

    public static BuyOfferC2SPacket decode(FriendlyByteBuf buf) {
        return new BuyOfferC2SPacket(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(BuyOfferC2SPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        // Game state is touched only inside the queued task on the server thread. The packet
        // itself is marked handled immediately.
        c.enqueueWork(() -> {
            ServerPlayer player = c.getSender();
            if (player == null) return;

            // 当前打开的容器必须是 CurrencyTradeMenu
            if (!(player.f_36096_ instanceof CurrencyTradeMenu menu)) return;
            // Rejects a packet naming a villager other than the one the menu was opened for.
            if (menu.villagerId != msg.villagerId) return; // 打开时绑定的村民要匹配

            // 找到村民实体
            Entity ent = player.m_9236_().m_6815_(msg.villagerId);
            if (!(ent instanceof Villager villager)) return;
            // 职业校验
            if (villager.m_7141_().m_35571_() != ModVillager.CURRENCY_WORKER.get()) return;

            // 距离校验
            if (player.m_20280_(villager) > 64) return;

            // 读取服务器端权威报价
            List<CurrencyOffer> offers = CurrencyOffers.bankOffers();
            // With five offers, only indexes 0 to 4 are accepted. Anything else is ignored
            // silently.
            if (msg.offerIndex < 0 || msg.offerIndex >= offers.size()) return;
            CurrencyOffer offer = offers.get(msg.offerIndex);

            final int price = offer.price;
            // A zero or negative price is rejected.
            if (price <= 0) return;

            // 余额
            final int money = player.getCapability(MoneyProvider.MONEY_CAP)
                    .map(IMoney::getMoney).orElse(0);
            // A short balance ends the purchase with no feedback.
            if (money < price) return;

            // 扣款
            player.getCapability(MoneyProvider.MONEY_CAP)
                    .ifPresent(cap -> cap.setMoney(money - price));
            NetworkHandler.syncMoney(player);

            // 发放
            ItemStack out = offer.result.m_41777_();
            if (!player.m_36356_(out)) {
                // Anything that did not fit is dropped as an item entity.
                player.m_36176_(out, false);
            }
        });
        c.setPacketHandled(true);
    }

}
