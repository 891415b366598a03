/*
 * Keeps its money in synced entity data and saves it as an int tag. A goal registered at priority
 * 1 calls startSteal, and the server AI step then counts a 40-tick steal down. The steal is
 * interrupted if the target is gone or dead or either level check in the step holds. At zero it
 * moves up to 100 money from the target to the villager and starts a 600-tick cooldown, during
 * which no new steal can start.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.entity.ai.StealPlayerMoneyGoal;
import com.example.reliefstation.money.MoneyNbtUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A villager that walks up to players and steals their money, keeping what it took.
 */
public class WanderingVillager extends Villager implements GeoEntity {
    // 同步给客户端，供准星旁的显示和 H 键读取
    private static final EntityDataAccessor<Integer> MONEY =
            SynchedEntityData.m_135353_(WanderingVillager.class, EntityDataSerializers.f_135028_);

    private static final int STEAL_TICKS = 40;
    private static final int STEAL_COOLDOWN_TICKS = 600;
    private static final int STEAL_AMOUNT = 100;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Held only in memory: the target, the tick counter and the cooldown are not saved, so a
     * reload ends any steal in progress and clears the cooldown.
     */
    private Player stealTarget;
    private int stealTicks;
    private int cooldownTicks;

    public WanderingVillager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The synced value must be defined here, with its default, before getMoney or setMoney
        // touch it.
        this.f_19804_.m_135372_(MONEY, 0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new StealPlayerMoneyGoal(this, 0.6, 8f));
    }

    public int getMoney() {
        return this.f_19804_.m_135370_(MONEY);
    }

    public void setMoney(int money) {
        this.f_19804_.m_135381_(MONEY, Math.max(0, money));
    }

    public void startSteal(Player player) {
        // Ignored while a steal runs or the cooldown lasts, so the target cannot be swapped
        // mid-steal.
        if (!canStartSteal()) return;
        stealTarget = player;
        stealTicks = STEAL_TICKS;
    }

    public boolean isStealing() {
        return stealTicks > 0;
    }

    public boolean isStealOnCooldown() {
        return cooldownTicks > 0;
    }

    public boolean canStartSteal() {
        return !isStealing() && !isStealOnCooldown();
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The cooldown ticks down before the steal check, so it runs out even while no steal is
        // active.
        if (cooldownTicks > 0) cooldownTicks--;
        if (!isStealing()) return;
        // 目标死亡或下雨时偷窃中断
        if (stealTarget == null || !stealTarget.m_6084_() || m_9236_().m_46471_() || m_9236_().m_46470_()) {
            // An interrupted steal takes nothing and sets no cooldown, so a new one may start at
            // once.
            stealTicks = 0;
            stealTarget = null;
            return;
        }
        // Pre-decrement: startSteal sets 40, and the 40th step after it reaches 0 and pays out
        // once.
        if (--stealTicks == 0) {
            setMoney(getMoney() + MoneyNbtUtil.stealUpTo(stealTarget, STEAL_AMOUNT));
            stealTarget = null;
            cooldownTicks = STEAL_COOLDOWN_TICKS;
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("money", getMoney());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setMoney(tag.m_128451_("money"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
