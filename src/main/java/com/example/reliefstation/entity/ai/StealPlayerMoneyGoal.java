/*
 * Makes a WanderingVillager walk up to a nearby player and begin a steal, only on a server level
 * and never in rain or thunder. The start check finds a player within range and keeps it in
 * target, the tick method chases that player and calls startSteal once close, and the stop method
 * clears target. While isStealing is true, the villager holds still facing the target.
 */
package com.example.reliefstation.entity.ai;

import com.example.reliefstation.entity.custom.WanderingVillager;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class StealPlayerMoneyGoal extends Goal {
    private final WanderingVillager villager;
    private final double speed;
    private final float range;
    private Player target;

    public StealPlayerMoneyGoal(WanderingVillager villager, double speed, float range) {
        this.villager = villager;
        this.speed = speed;
        this.range = range;
        // Claims MOVE and LOOK, so other goals needing those flags cannot run alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!(villager.m_9236_() instanceof ServerLevel level)) return false;

        if (!villager.canStartSteal()) return false;

        // No stealing during rain or thunder
        if (level.m_46471_() || level.m_46470_()) return false;

        Player p = level.m_45930_(villager, range);
        // A null result means no player was found within range; players matching m_5833_ or the
        // f_35937_ flag are also skipped.
        if (p == null || p.m_5833_() || p.m_150110_().f_35937_) return false;

        target = p;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (!(villager.m_9236_() instanceof ServerLevel level)) return false;
        if (level.m_46471_() || level.m_46470_()) return false;

        // A steal in progress continues while the target is alive
        if (villager.isStealing()) {
            return target != null && target.m_6084_();
        }

        if (target == null || !target.m_6084_()) return false;

        // Don't start a new steal while on cooldown
        if (villager.isStealOnCooldown()) return false;

        // Allows 2 blocks of slack over the start range, compared squared: with range 8 the limit
        // is 10 * 10 = 100.
        return villager.m_20280_(target) <= (range + 2.0f) * (range + 2.0f);
    }

    @Override
    public void m_8037_() {
        if (!(villager.m_9236_() instanceof ServerLevel level)) return;
        if (level.m_46471_() || level.m_46470_()) {
            // Weather ends the chase from inside the tick by calling the stop method, which also
            // clears target.
            m_8041_();
            return;
        }
        if (target == null) return;

        if (villager.isStealing()) {
            villager.m_21573_().m_26573_();
            villager.m_21563_().m_24960_(target, 30.0F, 30.0F);
            return;
        }

        villager.m_21563_().m_24960_(target, 30.0F, 30.0F);
        villager.m_21573_().m_5624_(target, speed);
        double reach = 2.2;
        // Reach is compared squared as well: 2.2 * 2.2 = 4.84, so startSteal fires within about
        // 2.2 blocks.
        if (villager.m_20280_(target) <= reach * reach) {
            villager.startSteal(target);
        }
    }

    @Override
    public void m_8041_() {
        villager.m_21573_().m_26573_();
        // Clearing target makes the next start check search for a player afresh.
        target = null;
    }
}
