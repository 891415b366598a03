/*
 * Reads and changes a player's balance held in the money capability. Writes happen only for a
 * server-side ServerPlayer, and each write is followed by syncMoney so the client sees the new
 * balance. Reads fall back to 0 when the capability is absent. setMoney clamps negative targets to
 * zero, and stealUpTo never takes more than the current balance.
 */
package com.example.reliefstation.money;

import com.example.reliefstation.Capable.IMoney;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.Network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class MoneyNbtUtil {
    private MoneyNbtUtil() {}

    public static int getMoney(Player player) {
        return player.getCapability(MoneyProvider.MONEY_CAP)
                .map(IMoney::getMoney)
                .orElse(0);
    }

    public static void setMoney(Player player, int value) {
        // Calls made on the client side change nothing, so only the server copy is written and
        // then pushed out.
        if (player.m_9236_().f_46443_) return;
        if (player instanceof ServerPlayer sp) {
            // A negative target is stored as 0, so setMoney(p, -5) leaves a balance of 0.
            int safe = Math.max(0, value);
            sp.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> cap.setMoney(safe));
            NetworkHandler.syncMoney(sp);
        }
    }

    public static int addMoney(Player player, int delta) {
        if (player.m_9236_().f_46443_) return getMoney(player);
        if (player instanceof ServerPlayer sp) {
            // The one-element array lets the lambda hand back the new balance. It stays 0 if the
            // player has no money capability.
            final int[] out = {0};
            sp.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> {
                cap.addMoney(delta);
                out[0] = cap.getMoney();
            });
            NetworkHandler.syncMoney(sp);
            return out[0];
        }
        return getMoney(player);
    }

    /**
     * 从玩家身上扣款（不足则扣完拉倒），返回“实际扣走了多少钱”。
     */
    public static int stealUpTo(Player player, int amount) {
        if (amount <= 0) return 0;
        // Zero is returned here because no money is actually taken on the client.
        if (player.m_9236_().f_46443_) return 0; // 避免客户端假结算
        if (player instanceof ServerPlayer sp) {
            final int[] stolenOut = {0};
            sp.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> {
                int cur = cap.getMoney();
                // The smaller of balance and request is taken. With a balance of 30 and an amount
                // of 50, it steals 30 and leaves 0. With a balance of 80, it steals 50 and leaves
                // 30.
                int stolen = Math.min(cur, amount);
                if (stolen <= 0) { stolenOut[0] = 0; return; }
                cap.setMoney(cur - stolen);
                stolenOut[0] = stolen;
            });
            NetworkHandler.syncMoney(sp);
            return stolenOut[0];
        }
        return 0;
    }

}
