/*
 * Gives the user the EXCITED effect for the tick count fixed at construction, and refuses while
 * that effect is already active. On the ServerPlayer branch it checks m_21023_ for EXCITED; if the
 * effect is present, it sends a message and fails. Otherwise it applies a level-0 instance and
 * shrinks the stack unless the f_35937_ flag is set. It makes no money change and no network sync.
 */
package com.example.reliefstation.items.custom;

import com.example.reliefstation.ModEffect.ModeffectRegister;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnhancerItem extends Item {

    /**
     * Set per registered item: 12000 ticks for the enhancer and 24000 ticks for the highly
     * effective enhancer.
     */
    private final int durationTicks;

    public EnhancerItem(Properties props, int durationTicks) {
        super(props);
        this.durationTicks = durationTicks;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }

        if (player instanceof ServerPlayer sp) {

            // 已经兴奋中 → 禁止再用
            if (sp.m_21023_(ModeffectRegister.EXCITED.get())) {
                sp.m_5661_(Component.m_237113_("你正在亢奋中，无法再次使用强化剂！"), true);
                return InteractionResultHolder.m_19100_(stack);
            }

            // 正常给 Excited（不叠加，不替换）
            sp.m_7292_(new MobEffectInstance(
                    ModeffectRegister.EXCITED.get(),
                    durationTicks,
                    0,
                    false,
                    true
            ));

            if (!sp.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            return InteractionResultHolder.m_19090_(stack);
        }

        // Any player that is not a ServerPlayer gets a fail result and no effect.
        return InteractionResultHolder.m_19100_(stack);
    }
}
