/*
 * On a server player's death, cuts the part of their money above a fixed limit by a share that
 * depends on world difficulty, then sends the new amount to the client. Money at or below the
 * limit is never reduced.
 */
package com.example.reliefstation.Capable;

import com.example.reliefstation.ModEvent.ModForgeEvents;
import com.example.reliefstation.Network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerDeathMoneyPenalty {
    // 金钱上限
    private static final int LIMIT = ModForgeEvents.safeMoneyLimit;

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // 客户端不处理逻辑
        if (player.m_9236_().m_5776_()) return;

        // 获取当前难度
        Difficulty diff = player.m_9236_().m_46791_();

        // 根据难度选择保留比例
        double keepRate = switch (diff) {
            case PEACEFUL -> 1.0;
            case EASY -> 0.9;
            case NORMAL -> 0.7;
            case HARD -> 0.5;
            default -> 1.0;
        };

        // A rate of 1.0 would leave the money unchanged, so the capability lookup and sync are
        // skipped.
        if (keepRate >= 1.0) return; // 和平模式跳过扣钱

        // 执行货币处理
        player.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> {
            applyMoneyPenalty(keepRate, player, cap);
        });
    }

    private static void applyMoneyPenalty(double keepRate, ServerPlayer player, IMoney moneyCap) {
        int currentMoney = moneyCap.getMoney();

        // 计算超出上限的部分及其按比例保留的金额
        int excessAmount = Math.max(0, currentMoney - LIMIT);
        // Floor rounds the kept share down, e.g. an excess of 3 at rate 0.9 gives 2.7, kept as 2.
        int keptExcess = (int) Math.floor(excessAmount * keepRate);

        // 最终保留金额 = 上限 + 超出部分扣除惩罚后的剩余
        int newMoney = LIMIT + keptExcess;

        // 确保不增加金钱（当原金额<=上限时保持不变）
        if (currentMoney <= LIMIT) {
            // Without this reset, money below the limit would be raised to it: with a limit of
            // 1000, 800 gives excess 0 and newMoney 1000, while 1500 on HARD gives 1000 + 250 =
            // 1250.
            newMoney = currentMoney;
        }

        // 更新数据并同步
        moneyCap.setMoney(newMoney);
        NetworkHandler.syncMoney(player); // 自定义网络同步方法
    }
}
