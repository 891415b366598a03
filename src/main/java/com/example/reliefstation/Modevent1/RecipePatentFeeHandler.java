/*
 * Charges a server player 100 money for each advancement they earn whose id is in the minecraft
 * namespace and whose path starts with recipes/. The balance is clamped at zero and then synced to
 * that player's client. The first such advancement for a player only sets a flag in the player's
 * relief_station persistent data and costs nothing; every later one is charged.
 */
package com.example.reliefstation.Modevent1;

import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.Network.NetworkHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "relief_station",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
//消耗处理
public class RecipePatentFeeHandler {
    private static final int COST_PER_RECIPE = 100;

    @SubscribeEvent
    public static void onAdvancementEarn(AdvancementEvent.AdvancementEarnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (player.m_9236_().m_5776_()) {
            return;
        }

        ResourceLocation id = event.getAdvancement().m_138327_();
        if (!"minecraft".equals(id.m_135827_())) return;
        if (!id.m_135815_().startsWith("recipes/")) return;

        CompoundTag pd = player.getPersistentData();
        CompoundTag mod = pd.m_128469_("relief_station");

        // 初始化：记录已同步新旧配方
        if (!mod.m_128471_("recipe_fee_initialized")) {

            mod.m_128379_("recipe_fee_initialized", true);
            pd.m_128365_("relief_station", mod);
            // 初始化：不扣费，不提示
            return;
        }

        // 新解锁的配方才计费
        player.getCapability(MoneyProvider.MONEY_CAP).ifPresent(money -> {
            int before = money.getMoney();
            // The balance is clamped at zero, so a balance of 60 becomes 0 rather than -40.
            int after = Math.max(0, before - COST_PER_RECIPE);
            money.setMoney(after);

        });

        // This runs even when the money capability is absent, and in that case syncMoney sends 0.
        NetworkHandler.syncMoney(player);

    }

}
