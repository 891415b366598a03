/*
 * Turns one sliver coin into 50 money for the player who uses it. It credits the MONEY_CAP
 * capability first, shows the amount, calls NetworkHandler.syncMoney and then removes one coin
 * unless the f_35937_ flag is set. For example, four uses add 200, the same as one small gold
 * coin.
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

public class SliverCoins extends Item{
    /**
     * Five copper coins' worth, at 10 each.
     */
    public static final int VALUE = 50;

    public SliverCoins(Item.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Returns early while level.f_46443_ is set, so the credit and consumption below never run
        // on that side.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }

        if (player instanceof ServerPlayer sp) {

            // Credits only when the capability is attached. Without it, ok is false and the stack
            // keeps its coin.
            boolean ok = sp.getCapability(MoneyProvider.MONEY_CAP)
                    .map(cap -> {
                        cap.addMoney(VALUE);
                        return true;
                    })
                    .orElse(false);

            if (!ok) {
                return InteractionResultHolder.m_19100_(stack);
            }

            sp.m_5661_(Component.m_237113_("+ " + VALUE + " money"), true);
            NetworkHandler.syncMoney(sp);

            // The credit and sync have already happened, so this flag decides only whether a coin
            // is removed.
            if (!sp.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            return InteractionResultHolder.m_19090_(stack);
        }

        // Fails for a player that is not a ServerPlayer, with no money added.
        return InteractionResultHolder.m_19100_(stack);
    }

}
