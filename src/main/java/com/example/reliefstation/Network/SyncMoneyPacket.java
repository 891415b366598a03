/*
 * Carries a money balance from the server to the client, where it is written as an int under money
 * in the local player's relief_station persistent data. NetworkHandler.syncMoney sends it, and
 * sends 0 for a player without the money capability.
 */
package com.example.reliefstation.Network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncMoneyPacket {
    /**
     * This field is not final because decode sets it after the no-argument constructor.
     */
    private int money;

    // Empty constructor for deserialization
    public SyncMoneyPacket() {}

    public SyncMoneyPacket(int money) {
        this.money = money;
    }

    // Write data to the packet buffer
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(money);
    }

    // Read data from the packet buffer
    public static SyncMoneyPacket decode(FriendlyByteBuf buf) {
        SyncMoneyPacket packet = new SyncMoneyPacket();
        packet.money = buf.readInt();
        return packet;
    }

    // Handle the packet (client-side)
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // Only reception on the client updates anything; a copy received on the server is just
        // marked handled.
        if (context.getDirection().getReceptionSide().isClient()) {
            context.enqueueWork(() -> {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ != null) {
                    // 获取玩家数据
                    Player player = mc.f_91074_;
                    CompoundTag data = player.getPersistentData();
                    CompoundTag  moddata = player.getPersistentData().m_128469_("relief_station");

                    // The stored value is overwritten rather than added to, so each sync replaces
                    // it with the server's balance.
                    moddata.m_128405_("money", this.money);
                    data.m_128365_("relief_station", moddata);
                }
            });
        }

        context.setPacketHandled(true);
    }
}
