/*
 * Carries a text message and a success flag from the server to the client. There the message is
 * shown to the local player with a color and a sound chosen by the flag.
 */
package com.example.reliefstation.Network;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.network.NetworkEvent;

public class ReserveResponsePacket {
    private final String message;
    private final boolean success;

    public ReserveResponsePacket(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    /**
     * Reads in the same order that toBytes writes, string first and then boolean, with the same
     * 32767 length cap, so both methods must change together.
     */
    public ReserveResponsePacket(FriendlyByteBuf buf) {
        this.message = buf.m_130136_(32767);
        this.success = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130072_(message, 32767);
        buf.writeBoolean(success);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 客户端处理消息
            Minecraft mc = Minecraft.m_91087_();
            // The message is dropped when mc.f_91074_ is null.
            if (mc.f_91074_ == null) return;

            // 设置消息颜色（成功为绿色，失败为红色）
            Component chatComponent = Component.m_237113_(message)
                    .m_130940_(success ? ChatFormatting.GREEN : ChatFormatting.RED);

            // 发送到动作栏（ActionBar）
            mc.f_91074_.m_5661_(chatComponent, true);

            // 可选：播放声音反馈
            if (success) {
                mc.f_91074_.m_5496_(SoundEvents.f_12509_, 0.5F, 1.0F);
            } else {
                mc.f_91074_.m_5496_(SoundEvents.f_12507_, 0.5F, 1.0F);
            }
        });
        // The packet is marked handled at once, and the queued display runs later on the client
        // main thread.
        ctx.get().setPacketHandled(true);
    }


}
