/*
 * Carries one long day from server to client and stores it in WorldDayData's static field on the
 * client thread.
 */
package com.example.reliefstation.Network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-to-client world day, kept in WorldDayData for the HUD.
 */
public class SyncWorldDayPacket {
    private final long day;

    public SyncWorldDayPacket(long day) {
        this.day = day;
    }

    public SyncWorldDayPacket(FriendlyByteBuf buf) {
        this.day = buf.readLong();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeLong(day);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Assigned on the main thread through enqueueWork rather than directly on the network
        // thread.
        ctx.get().enqueueWork(() -> WorldDayData.CURRENT_WORLD_DAY = day);
        ctx.get().setPacketHandled(true);
    }
}
