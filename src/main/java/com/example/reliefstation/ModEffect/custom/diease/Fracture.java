/*
 * Implements a harmful effect that, on the server, measures how far and how fast an affected
 * player moves horizontally each tick and punishes movement. Per-player tick counters and last
 * positions live in two static maps keyed by UUID, while the running distance is stored in the
 * player's persistent data and pushed to the client through NetworkHandler.syncDistance. Levels 0
 * to 2 deal damage every 20 ticks when that tick's speed reaches a level-specific threshold, and
 * level 3 deals one hit each time the player starts moving from rest. clearTracking empties both
 * maps for a player.
 */
package com.example.reliefstation.ModEffect.custom.diease;

import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.Network.NetworkHandler;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class Fracture  extends MobEffect {

    public Fracture() {
        super(MobEffectCategory.HARMFUL, 0xFF0000);
    }
    /**
     * Ticks counted per player (UUID), so each affected player gets its own 20 tick damage check.
     */
    private static final Map<UUID, Integer> TIMES = new ConcurrentHashMap<>();
    /**
     * Key inside the "relief_station" compound for the total distance; the client overlay reads
     * the same key.
     */
    private static final String NBT_KEY_DISTANCE = "effect_movement_distance";
    /**
     * 异常移动阈值：
     * 单帧水平位移超过此值视为异常（如传送），不计入移动距离。
     */
    private static final double MAX_VALID_DELTA = 10.0;
    /** 服务端每个玩家的上一刻位置（UUID → [x, z]），用于主动计算位移速度。 */
    private static final Map<UUID, double[]> LAST_POSITIONS = new ConcurrentHashMap<>();

    /**
     * Runs every tick, because m_6584_ always returns true, and handles only server-side players.
     */
    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        if (livingEntity instanceof Player pl) {
            // 仅在服务端处理
            if (!(pl instanceof ServerPlayer sp)) return;
            if (pl.m_21023_(ModeffectRegister.EXCITED.get())) {
                // Resets this player's counter while the excited effect is active, and skips all
                // tracking, so no distance accumulates.
                TIMES.put(pl.m_20148_(), 0);
                return;
            }
            // A damage source taken from the level's damage sources, shared by every hit below.
            DamageSource damageSource = pl.m_9236_().m_269111_().m_269264_();
            // The first tick yields 1, so the first damage check happens on the 20th tick after
            // tracking starts or after the excited effect resets the counter.
            int time = TIMES.merge(pl.m_20148_(), 1, Integer::sum);

            // Both stay 0 while riding, on the first tracked tick and on a discarded jump, so
            // those ticks count as standing still below.
            double horizontalDistance = 0.0;
            double speed = 0.0;

            // 乘坐载具期间不计入移动距离，速度视为 0。
            if (!pl.m_20159_()) {
                UUID uuid = pl.m_20148_();
                double currX = pl.m_20185_();
                double currZ = pl.m_20189_();
                double[] lastPos = LAST_POSITIONS.get(uuid);
                // The start point is not updated while riding, so the first delta after
                // dismounting is measured from where the ride began and is dropped if it exceeds
                // MAX_VALID_DELTA.
                if (lastPos == null) {
                    // 首次记录，缓存起点，本帧不产生位移
                    LAST_POSITIONS.put(uuid, new double[] { currX, currZ });
                } else {
                    double dx = currX - lastPos[0];
                    double dz = currZ - lastPos[1];
                    horizontalDistance = Math.sqrt(dx * dx + dz * dz);
                    if (horizontalDistance > MAX_VALID_DELTA) {
                        // 异常大位移（如传送）：丢弃本帧位移，不计入距离，只更新起点
                        LAST_POSITIONS.put(uuid, new double[] { currX, currZ });
                    } else {
                        // Blocks per tick divided by 0.05 seconds per tick gives blocks per
                        // second; for example 0.3 blocks in one tick gives 6.0, enough for level
                        // 0's 5.8 threshold.
                        speed = horizontalDistance / 0.05;
                        // traversedDistance
                        CompoundTag persistentData = pl.getPersistentData();
                        // The compound getter returns a new empty compound when the key is
                        // missing, so the compound is written back below to make sure it is
                        // stored.
                        CompoundTag moddata = persistentData.m_128469_("relief_station");
                        double totalDistance = moddata.m_128459_(NBT_KEY_DISTANCE);
                        totalDistance += horizontalDistance;
                        moddata.m_128347_(NBT_KEY_DISTANCE, totalDistance);
                        persistentData.m_128365_("relief_station", moddata);
                        NetworkHandler.syncDistance(sp);
                        // Updates the cached array in place; only the jump branch above replaces
                        // it with a new one.
                        lastPos[0] = currX;
                        lastPos[1] = currZ;
                    }
                }
            }

            // Damage uses only the speed of this one tick, so a player who happens to be still on
            // every 20th tick takes no damage.
            if(time%20==0) {
                // Slower movement is tolerated at lower levels: 5.8, 4.4 and 2.5 blocks per second
                // for 3, 5 and 7 damage.
                if (amplifier == 0 && speed >= 5.8) {
                    pl.m_6469_(damageSource, 3.0f);
                }
                if (amplifier == 1 && speed >= 4.4) {
                    pl.m_6469_(damageSource, 5.0f);
                }
                if (amplifier == 2 && speed >= 2.5) {
                    pl.m_6469_(damageSource, 7.0f);
                }
            }


            // The "starting" flag limits level 3 to one 9-damage hit per burst of movement, and it
            // is cleared only on a tick with zero speed.
            if (speed>0 && amplifier == 3) {
                CompoundTag moddata = pl.getPersistentData().m_128469_("relief_station");
                if (!moddata.m_128471_("starting")) {
                    pl.m_6469_(damageSource, 9.0f);
                    moddata.m_128379_("starting", true);
                    pl.getPersistentData().m_128365_("relief_station", moddata);
                }
            }
            if(speed==0) {
                CompoundTag moddata = pl.getPersistentData().m_128469_("relief_station");
                moddata.m_128379_("starting", false);
                pl.getPersistentData().m_128365_("relief_station", moddata);
            }
            super.m_6742_(livingEntity, amplifier);
        }
    }
    /** Forgets the player's start point and tick count when the effect ends, so a new fracture starts afresh. */
    public static void clearTracking(UUID uuid) {
        LAST_POSITIONS.remove(uuid);
        TIMES.remove(uuid);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 返回true表示有效（每tick都执行）
        return true;
    }

}
