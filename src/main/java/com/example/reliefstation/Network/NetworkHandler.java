/*
 * Sets up the relief_station:main channel, registers each packet type on it, and provides helpers
 * that push one player's money, movement distance or world day to that player's client. Each
 * packet class gets its numeric id from the order of registration, so registerMessages has to run
 * before anything is sent. syncWorldDay also stores the day it computes in
 * WorldDayData.CURRENT_WORLD_DAY, and ReserveSystem reads that field as the current day.
 */
package com.example.reliefstation.Network;

import com.example.reliefstation.Capable.IMoney;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.trade.net.BuyOfferC2SPacket;
import com.example.reliefstation.trade.net.SyncCurrencyOffersS2CPacket;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Both sides accept a peer only when its version string equals this one, so a client and a
     * server with different values refuse each other.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("relief_station", "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .simpleChannel();

    public static void registerMessages() {
        // Ids are handed out in call order, from SyncMoneyPacket as 0 through BuyOfferC2SPacket as
        // 7. Inserting or reordering a registration shifts every later id, and a peer using the
        // old order would then read a packet as a different type.
        int id = 0;
        // server -> client
        CHANNEL.registerMessage(id++, SyncMoneyPacket.class,
                SyncMoneyPacket::encode,
                SyncMoneyPacket::decode,
                SyncMoneyPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        // Register the packet with proper direction
        CHANNEL.messageBuilder(SyncWorldDayPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SyncWorldDayPacket::new)  // 使用构造函数解码
                .encoder(SyncWorldDayPacket::toBytes)
                .consumerMainThread(SyncWorldDayPacket::handle)
                .add();
        // SyncMoneyPacket and SyncDistancePacket are limited to the client direction.
        // ReserveRequestPacket and ReserveResponsePacket below are registered without a direction.
        // The builder registrations set the direction and the main-thread handler in one chain.
        CHANNEL.registerMessage(id++, SyncDistancePacket.class,
                SyncDistancePacket::encode,
                SyncDistancePacket::decode,
                SyncDistancePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );


        // client -> server
        CHANNEL.registerMessage(id++, ReserveRequestPacket.class,
                ReserveRequestPacket::toBytes,
                ReserveRequestPacket::new,
                ReserveRequestPacket::handle
        );
        // server -> client
        CHANNEL.registerMessage(id++, ReserveResponsePacket.class,
                ReserveResponsePacket::toBytes,
                ReserveResponsePacket::new,
                ReserveResponsePacket::handle
        );
        // client -> server
        CHANNEL.messageBuilder(ReserveVillagerC2SPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ReserveVillagerC2SPacket::encode)
                .decoder(ReserveVillagerC2SPacket::decode)
                .consumerMainThread(ReserveVillagerC2SPacket::handle)
                .add();


        /*交易系统*/

        // S2C
        CHANNEL.messageBuilder(SyncCurrencyOffersS2CPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncCurrencyOffersS2CPacket::encode)
                .decoder(SyncCurrencyOffersS2CPacket::decode)
                .consumerMainThread(SyncCurrencyOffersS2CPacket::handle)
                .add();

        // C2S 购买请求
        CHANNEL.messageBuilder(BuyOfferC2SPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(BuyOfferC2SPacket::encode)
                .decoder(BuyOfferC2SPacket::decode)
                .consumerMainThread(BuyOfferC2SPacket::handle)
                .add();

    }

    /**
     * Sends the player's capability balance, or 0 when the capability is absent, to that player
     * alone. Nothing is sent when the player is null or player.m_6084_() is false.
     */
    public static void syncMoney(ServerPlayer player) {
        if (player == null || !player.m_6084_()) return;
        int money = player.getCapability(MoneyProvider.MONEY_CAP)
                .map(IMoney::getMoney).orElse(0);
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncMoneyPacket(money));
    }

    /**
     * Syncs the player's movement distance with the client.
     *
     * @param player Server player to sync
     */
    public static void syncDistance(ServerPlayer player) {
        if (player == null || !player.m_6084_() || player.m_9236_().m_5776_()) return;

        CompoundTag moddata = player.getPersistentData().m_128469_("relief_station");

        // Verify if the distance data exists
        if (!moddata.m_128441_("effect_movement_distance")) {
            // When no distance is stored, the player only gets this component and no packet goes
            // out, so the client keeps whatever value it had before.
            player.m_213846_(Component.m_237113_("ero"));
            return;
        }

        // Get the stored distance value
        double distance = moddata.m_128459_("effect_movement_distance");

        // Send the distance packet to the client
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncDistancePacket(distance));
    }

    /**
     * Reads the game time of the level the server returns for Level.f_46428_, turns it into a day
     * number, stores that day and sends it to the player. Any exception is logged and not
     * rethrown.
     */
    public static void syncWorldDay(ServerPlayer player) {
        if (player == null || !player.m_6084_() || player.m_9236_().m_5776_()) {
            return;
        }

        try {
            // 获取 MinecraftServer 实例
            MinecraftServer server = player.f_8924_;

            long gameTime = server.m_129880_(Level.f_46428_).m_46468_();
            // Integer division makes ticks 0 to 23999 day 1. For example, 50000 / 24000 = 2, which
            // gives day 3.
            long worldDay = (gameTime / 24000) + 1; // 第一天从 1 开始
            // ReserveSystem keeps using this value for all later requests until the next sync
            // overwrites it.
            WorldDayData.CURRENT_WORLD_DAY = worldDay;

            // 发送数据包到客户端
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncWorldDayPacket(worldDay));

            // 调试日志
            ReliefStation.LOGGER.debug("同步世界天数: {} -> 第 {} 天",
                    player.m_7755_().getString(), worldDay);
        } catch (Exception e) {
            // The player's name is the only format argument, and the trailing exception is logged
            // with its stack trace.
            ReliefStation.LOGGER.error("同步世界天数失败: {}",
                    player.m_7755_().getString(), e);
        }
    }

}
