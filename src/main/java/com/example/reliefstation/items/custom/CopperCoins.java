/*
 * Turns one copper coin into 10 money for the player who uses it. It credits the MONEY_CAP
 * capability, shows the amount, syncs through NetworkHandler.syncMoney and then shrinks the stack
 * unless the f_35937_ flag is set. For example, a stack of 5 used five times adds 50 and empties
 * the stack.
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

public class CopperCoins extends Item{
    /**
     * The smallest coin value; the larger coin classes are multiples of it, from 5 to 200 times.
     */
    public static final int VALUE = 10;
    public  CopperCoins(Item.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // With level.f_46443_ set, the method returns at once, so money is never added on that
        // side.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }
        if (player instanceof ServerPlayer sp) {
            // Without the capability, ok stays false and the early fail keeps the coin in the
            // stack.
            boolean ok = sp.getCapability(MoneyProvider.MONEY_CAP)
                    .map(cap ->
                    {
                        cap.addMoney(VALUE);
                        return true;
                    })
                    .orElse(false);
            if (!ok) return InteractionResultHolder.m_19100_(stack);

            //提示一下
            sp.m_5661_(Component.m_237113_("+ " + VALUE + " money"), true);

            //同步到客户端
            NetworkHandler.syncMoney(sp);

            //消耗一个 (创造模式可不扣)
            if (!sp.m_150110_().f_35937_)
            {
                stack.m_41774_(1);
            }
            return InteractionResultHolder.m_19090_(stack);
        }
        // A player that is not a ServerPlayer gets a fail result, with nothing added or removed.
        return InteractionResultHolder.m_19100_(stack);
    }
}
