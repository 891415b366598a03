/*
 * Runs the treatment reservation flow for a player who uses a villager that passes the
 * TREAT_WORKER check while player.m_21023_ holds for FRACTURE. Progress is stored per player in
 * the villager's relief_station persistent data, under the string of player.m_20148_(). No record
 * means a reservation can be bought, end_day means treatment is pending, and cooldown_until means
 * a failed treatment blocks the player for now. Days come from WorldDayData.CURRENT_WORLD_DAY.
 */
package com.example.reliefstation.Network;

import com.example.reliefstation.Capable.IMoney;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModEvent.ModForgeEvents;
import com.example.reliefstation.villager.ModVillager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

public class ReserveSystem {
    // 配置参数
    private static final int COST_RESERVE = 1000;     // 预约费用
    private static final int COST_TREATMENT = 3000;    // 治疗费用
    private static final int COOLDOWN_DAYS = 7;   // 预约冷却时间
    private static final int RESERVE_DAYS = 3;         // 预约等待天数

    public static void handleReserveRequest(ServerPlayer player, int villagerId) {
        Level level = player.m_9236_();
        Entity villagerEntity = level.m_6815_(villagerId);


        if (!(villagerEntity instanceof Villager villager) ||
                !(villager.m_7141_().m_35571_().equals(ModVillager.TREAT_WORKER.get())&&player.m_21023_(ModeffectRegister.FRACTURE.get()))) {
            player.m_240418_(Component.m_237113_("交互条件不满足"), true);
            return;
        }
        long currentDay=WorldDayData.CURRENT_WORLD_DAY;
        String playerKey = player.m_20148_().toString();
        CompoundTag modData = villager.getPersistentData().m_128469_("relief_station");
        CompoundTag moddataplayer = player.getPersistentData().m_128469_("relief_station");
        CompoundTag playerRecord = modData.m_128469_(playerKey);
        int money = player.getCapability(MoneyProvider.MONEY_CAP)
                .map(IMoney::getMoney).orElse(0);
        // 状态判断
        if (playerRecord.m_128441_("cooldown_until") && currentDay >= playerRecord.m_128454_("cooldown_until")) {
            playerRecord = new CompoundTag(); // cooldown over: the player may reserve again
        }
        // The cooldown ends when currentDay reaches cooldown_until. A failure on day 10 sets it to
        // 17, so days 10 to 16 are refused here, and on day 17 the record is cleared so the player
        // can reserve again.
        if (playerRecord.m_128441_("cooldown_until")) {
            player.m_240418_(Component.m_237113_("请找别的村民吧"), true);
            playerRecord = new CompoundTag();
            return;
        } else if (playerRecord.m_128441_("end_day")) {
            // 治疗检定
            long endDay = playerRecord.m_128454_("end_day");
            // A reservation made on day 5 has end_day 8, so requests on days 5 to 7 stop here and
            // day 8 onward rolls for treatment.
            if (currentDay < endDay) {
                player.m_240418_(Component.m_237113_("预约未到期，请耐心等待"), true);
                return;
            }
            // 治疗逻辑
            if (level.f_46441_.m_188501_() >= 0.5f) {
                // This is reached when the draw from level.f_46441_ is 0.5f or more. The balance
                // must be strictly greater than safeMoneyLimit plus 3000. A short balance returns
                // before anything is saved, so end_day stays and a later request rolls again.
                if(money>ModForgeEvents.safeMoneyLimit+COST_TREATMENT){
                    moddataplayer.m_128379_("ending",true);
                    player.m_21195_(ModeffectRegister.FRACTURE.get());
                    // Computed outside the lambda so that the captured value is effectively final.
                    int remaining=money-COST_TREATMENT;
                    player.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> {
                        cap.setMoney(remaining);
                    });
                    applyTreatmentEffects(player); // 应用治疗效果
                    player.m_240418_(Component.m_237113_("治疗成功！"), true);
                    // Once end_day is removed the record is empty, so the next visit starts a new
                    // reservation.
                    playerRecord.m_128473_("end_day");
                }else {
                    player.m_240418_(Component.m_237113_("钱不够"), true);
                    return;
                }
            } else {
                // 失败逻辑
                playerRecord.m_128356_("cooldown_until", currentDay + COOLDOWN_DAYS);
                player.m_240418_(Component.m_237113_("治疗失败，我推荐你使用强化剂"), true);
            }
            // On failure, end_day stays next to the new cooldown_until, but the cooldown checks
            // run first.
            modData.m_128365_(playerKey, playerRecord);

        }else {
            // This uses the same strict rule as treatment: with a safeMoneyLimit of 0, a balance
            // of 1000 is refused, while 1001 pays and leaves 1.
            if(money>ModForgeEvents.safeMoneyLimit+COST_RESERVE){
                int remaining=money-COST_RESERVE;
                player.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> {
                    cap.setMoney(remaining);
                });
                playerRecord.m_128356_("end_day", currentDay + RESERVE_DAYS);
                modData.m_128365_(playerKey, playerRecord);
                player.m_240418_(Component.m_237113_("预约成功！" + RESERVE_DAYS + "天后回来接受治疗"), true);
            }else {
                player.m_240418_(Component.m_237113_("钱不够"), true);
                return;
            }
            // 预约流程
        }
                // 数据持久化
                villager.getPersistentData().m_128365_("relief_station", modData);
                // Both compounds are written back only here, before the sync, so any path that
                // returns earlier saves nothing.
                player.getPersistentData().m_128365_("relief_station", moddataplayer);
                NetworkHandler.syncMoney(player);
    }

    private static void applyTreatmentEffects(ServerPlayer player) {
        ModForgeEvents.removeAllFractureModifiers(player);
    }
}
