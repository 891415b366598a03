/*
 * Turns one gold coin into 500 money for the player who uses it. In order, it credits the
 * MONEY_CAP capability, shows the amount, calls NetworkHandler.syncMoney and shrinks the stack by
 * one unless the f_35937_ flag is set. For example, ten uses add 5000.
 */
package com.example.reliefstation.items.custom;

import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.Network.NetworkHandler;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GoldCoins extends Item {
    /**
     * Worth 10 of the 50 sliver coins, or 50 copper coins.
     */
    public static final int VALUE=500;
    public GoldCoins(Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // When level.f_46443_ is set, the method returns before touching money or the stack.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }
        if (player instanceof ServerPlayer sp) {
            // The lambda returns true only after addMoney runs. A missing capability gives false,
            // so the method fails below with nothing consumed.
            boolean ok = sp.getCapability(MoneyProvider.MONEY_CAP)
                    .map(cap -> {
                        cap.addMoney(VALUE);
                        return true;

                    }).orElse(false);
            if  (!ok)
            {
                return InteractionResultHolder.m_19100_(stack);
            }
            sp.m_5661_(Component.m_237113_("+ "+VALUE+" money"),true);
            // Syncing happens after the credit, so the client is sent the balance that already
            // includes the 500.
            NetworkHandler.syncMoney(sp);
            if (!sp.m_150110_().f_35937_)
            {
                stack.m_41774_(1);
            }
            return InteractionResultHolder.m_19090_(stack);
        }
        // Reached when the player is not a ServerPlayer; nothing changes.
        return InteractionResultHolder.m_19100_(stack);
    }
}
