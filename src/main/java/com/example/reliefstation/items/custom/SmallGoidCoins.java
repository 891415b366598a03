/*
 * Turns one coin of this class, registered as small_gold_coins, into 200 money for the player who
 * uses it. It credits the MONEY_CAP capability, shows the amount, syncs through
 * NetworkHandler.syncMoney and then shrinks the stack unless the f_35937_ flag is set. For
 * example, ten uses add 2000, the value of one big gold coin.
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

public class SmallGoidCoins extends Item{
        /**
         * Equal to four sliver coins or twenty copper coins.
         */
        public static final int VALUE = 200;

        public SmallGoidCoins(Properties properties) {
            super(properties);
        }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // When level.f_46443_ is set, the method returns before any money or stack change.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }

        if (player instanceof ServerPlayer sp) {
            // addMoney runs only when the capability is present. Otherwise ok is false and the
            // method fails, leaving the coin in the stack.
            boolean ok = sp.getCapability(MoneyProvider.MONEY_CAP)
                    .map(cap -> {
                        cap.addMoney(VALUE);
                        return true;
                    })
                    .orElse(false);
            if (!ok) return InteractionResultHolder.m_19100_(stack);

            // 提示
            sp.m_5661_(Component.m_237113_("+ " + VALUE + " money"), true);

            // 同步客户端
            NetworkHandler.syncMoney(sp);

            //消耗物品（创造不消耗）
            if (!sp.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            return InteractionResultHolder.m_19090_(stack);
        }

        // Fails when the player is not a ServerPlayer, without crediting or consuming.
        return InteractionResultHolder.m_19100_(stack);
    }
}
