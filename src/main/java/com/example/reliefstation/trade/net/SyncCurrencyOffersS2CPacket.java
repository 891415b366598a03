/*
 * Writes the container id, the offer count and then each offer's price, result stack, max uses and
 * uses; decode reads them back in exactly that order. On the client, handle gives the offers to
 * the open menu only when its container id matches, and then refreshes the bank screen.
 */
package com.example.reliefstation.trade.net;

import com.example.reliefstation.Screen.CurrencyTradeScreen;
import com.example.reliefstation.trade.CurrencyOffer;
import com.example.reliefstation.trade.CurrencyTradeMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-to-client offers for the open bank menu with this container id.
 */
public class SyncCurrencyOffersS2CPacket {
    private final int containerId;
    private final List<CurrencyOffer> offers;

    public SyncCurrencyOffersS2CPacket(int containerId, List<CurrencyOffer> offers) {
        this.containerId = containerId;
        this.offers = offers;
    }

    public static void encode(SyncCurrencyOffersS2CPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.containerId);
        buf.m_130130_(msg.offers.size());
        // An empty list writes only the count 0, and decode then builds an empty list.
        for (CurrencyOffer offer : msg.offers) {
            buf.m_130130_(offer.price);
            buf.m_130055_(offer.result);
            buf.m_130130_(offer.maxUses);
            buf.m_130130_(offer.uses);
        }
    }

    public static SyncCurrencyOffersS2CPacket decode(FriendlyByteBuf buf) {
        int containerId = buf.m_130242_();
        List<CurrencyOffer> offers = new ArrayList<>();
        for (int i = buf.m_130242_(); i > 0; i--) {
            // Java evaluates arguments left to right, so the four reads take price, result, max
            // uses and uses in the order encode wrote them; reordering the constructor parameters
            // would misread the stream.
            offers.add(new CurrencyOffer(buf.m_130242_(), buf.m_130267_(), buf.m_130242_(), buf.m_130242_()));
        }
        return new SyncCurrencyOffersS2CPacket(containerId, offers);
    }

    public static void handle(SyncCurrencyOffersS2CPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // A packet for a menu that has since closed or been replaced carries an old container
            // id and is dropped.
            if (mc.f_91074_ != null && mc.f_91074_.f_36096_ instanceof CurrencyTradeMenu menu
                    && menu.f_38840_ == msg.containerId) {
                menu.setOffers(msg.offers);
                // The screen opened before the offers came: rebuild its widgets as on a resize.
                if (mc.screen instanceof CurrencyTradeScreen screen) {
                    screen.m_6575_(mc, mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
