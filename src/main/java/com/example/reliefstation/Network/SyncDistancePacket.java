/*
 * Carries a movement distance from the server to the client. On the client it is written into the
 * local player's relief_station persistent data under effect_movement_distance, the same key that
 * NetworkHandler.syncDistance reads on the server. encode writes one double, and decode reads it
 * into an instance built with the no-argument constructor.
 */
package com.example.reliefstation.Network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncDistancePacket {
    /**
     * This field is not final because decode assigns it after construction.
     */
    private double total_distance;

    // Empty constructor for deserialization
    public SyncDistancePacket() {}

    public SyncDistancePacket(double total_distance) {
        this.total_distance = total_distance;
    }

    // Write data to the packet buffer
    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(total_distance);
    }

    // Read data from the packet buffer
    public static SyncDistancePacket decode(FriendlyByteBuf buf) {
        SyncDistancePacket packet = new SyncDistancePacket();
        packet.total_distance = buf.readDouble();
        return packet;
    }

    // Handle the packet (client-side)
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // When the packet is received on the server it is ignored, but it is still marked handled
        // below.
        if (context.getDirection().getReceptionSide().isClient()) {
            context.enqueueWork(() -> {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ != null) {
                    // Get player data and update distance
                    Player player = mc.f_91074_;
                    CompoundTag data = player.getPersistentData();
                    CompoundTag  moddata = player.getPersistentData().m_128469_("relief_station");

                    // Update the movement distance value
                    moddata.m_128347_("effect_movement_distance", this.total_distance);
                    // This updates only the client's copy, and nothing here sends the value back
                    // to the server.
                    data.m_128365_("relief_station", moddata);
                }
            });
        }

        context.setPacketHandled(true);
    }
}
