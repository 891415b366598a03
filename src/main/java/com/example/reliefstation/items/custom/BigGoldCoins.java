/*
 * Turns one big gold coin into 2000 money for the player who uses it. On the ServerPlayer branch
 * it credits the MONEY_CAP capability first, then shows the amount and calls
 * NetworkHandler.syncMoney. Only after that does it shrink the stack by one, and it skips the
 * shrink when the f_35937_ ability flag is set.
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

public class BigGoldCoins extends Item{

        /**
         * The amount added per use. A use adds it once, whatever the stack size.
         */
        public static final int VALUE = 2000;

        public BigGoldCoins(Properties properties) {
            super(properties);
        }

        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            ItemStack stack = player.m_21120_(hand);

            // When level.f_46443_ is set, the method returns before any money or stack change, so
            // crediting happens only further down.
            if (level.f_46443_) {
                return InteractionResultHolder.m_19092_(stack, true);
            }

            if (player instanceof ServerPlayer sp) {
                // map runs only when the capability is present. If it is absent, ok is false and
                // the method fails with money and stack unchanged.
                boolean ok = sp.getCapability(MoneyProvider.MONEY_CAP)
                        .map(cap -> { cap.addMoney(VALUE); return true; })
                        .orElse(false);

                if (!ok) return InteractionResultHolder.m_19100_(stack);

                // 提示
                sp.m_5661_(Component.m_237113_("+ " + VALUE + " money"), true);

                // 同步客户端
                NetworkHandler.syncMoney(sp);

                // 消耗物品（创造模式不消耗）
                if (!sp.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }

                return InteractionResultHolder.m_19090_(stack);
            }

            // Reached when the player is not a ServerPlayer, so nothing is credited or consumed.
            return InteractionResultHolder.m_19100_(stack);
        }
}
