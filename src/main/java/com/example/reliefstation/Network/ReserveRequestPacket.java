/*
 * Carries one int villager id, written and read in the same order, and hands it to ReserveSystem
 * on the server thread.
 */
package com.example.reliefstation.Network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server request to reserve or receive treatment from the villager with this entity id.
 */
public class ReserveRequestPacket {
    private final int villagerId;

    public ReserveRequestPacket(int villagerId) {
        this.villagerId = villagerId;
    }

    public ReserveRequestPacket(FriendlyByteBuf buf) {
        this.villagerId = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(villagerId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the call off the network thread onto the main server thread, where
        // entities may be touched.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender != null) ReserveSystem.handleReserveRequest(sender, villagerId);
        });
        // Marked handled right away; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
