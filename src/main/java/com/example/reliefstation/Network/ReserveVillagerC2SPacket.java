/*
 * Handles, on the server, a client request that names a WanderingVillager by entity id. The
 * villager must pass m_6084_(), be within MAX_DISTANCE, and be in front of the player's look
 * direction. If its getMoney() is below 1000, the villager is removed and the player receives one
 * WANDERING_VILLAGER_GAO_DA item.
 */
package com.example.reliefstation.Network;

import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.items.ModItems;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ReserveVillagerC2SPacket {
    private final int entityId;

    public ReserveVillagerC2SPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(ReserveVillagerC2SPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    public static ReserveVillagerC2SPacket decode(FriendlyByteBuf buf) {
        return new ReserveVillagerC2SPacket(buf.readInt());
    }
    private static final double MAX_DISTANCE = 6.0;     // 交互最大距离
    /**
     * dot is compared against this value. For unit vectors, 0.965 is the cosine of about 15
     * degrees, so the center of the villager's box must lie within roughly that cone.
     */
    private static final double MIN_DOT = 0.965;
    public static void handle(ReserveVillagerC2SPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            Level level = player.m_9236_();

            Entity e = level.m_6815_(msg.entityId);
            if (!(e instanceof WanderingVillager villager)) {
                return;
            }

            // The distance check below compares against MAX_DISTANCE squared, which is 6.0 * 6.0 =
            // 36.
            if (!villager.m_6084_()) return;

            // 距离校验（服务器）
            if (player.m_20280_(villager) > MAX_DISTANCE * MAX_DISTANCE) return;

            // 面向校验（服务器复核，避免只信任客户端）
            Vec3 eye = player.m_146892_();
            Vec3 lookDir = player.m_20154_().m_82541_();
            Vec3 targetCenter = villager.m_20191_().m_82399_();
            Vec3 toTarget = targetCenter.m_82546_(eye).m_82541_();
            double dot = lookDir.m_82526_(toTarget);
            if (dot < MIN_DOT) return;

            int balance = villager.getMoney();
            // A villager holding 1000 or more stays in place and the player gets nothing.
            if (balance >= 1000) {
                return;
            }

            // 发放奖励
            ItemStack reward = new ItemStack(ModItems.WANDERING_VILLAGER_GAO_DA.get(), 1);
            // When m_36356_ returns false, the same stack is passed to m_36176_ instead.
            if (!player.m_36356_(reward)) {
                player.m_36176_(reward, false);
            }

            // 移除流浪村民
            villager.m_146870_();

            player.m_36335_().m_41524_(ModItems.WANDERING_VILLAGER_GAO_DA.get(),20);
        });
        // This is set outside the queued work, so the packet counts as handled even when a later
        // check returns early.
        context.setPacketHandled(true);
    }
}
