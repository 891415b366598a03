/*
 * Client-only Forge handlers draw the HUD text and turn the reserve key into server requests.
 * Three handlers draw the player's money at the top left, and the world day and fracture distance
 * at the top right, reading the client player's own persistent data or the day received into
 * WorldDayData. Another handler shows a wandering villager's money next to the crosshair when one
 * is targeted within 8 blocks. The tick handler reads a press of the reserve key, looks at the
 * entity under the crosshair and sends one of two reserve packets, or warns the player. A nested
 * class on the mod bus registers the key mappings and the wandering villager renderer.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModKey.ModKeyBindings;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.Network.ReserveRequestPacket;
import com.example.reliefstation.Network.ReserveVillagerC2SPacket;
import com.example.reliefstation.Network.WorldDayData;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.client.WanderingVillagerModel;
import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Mod.EventBusSubscriber(
        modid = "relief_station",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class ClientEvents {

    // --- 渲染钱包 ---
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {

        // Reads the client player's own copy of persistent data, so the money shown is only what
        // has been written to that copy on this side; a missing key shows 0.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        Player player = mc.f_91074_;

        // 读取 persistentData 中的金钱
        CompoundTag moddata = player.getPersistentData().m_128469_("relief_station");
        int money = moddata.m_128451_("money");

        String text = "💰 Money: " + money;

        event.getGuiGraphics().m_280056_(
                mc.f_91062_,
                text,
                10,
                10,
                0xFFFF88,
                true
        );
    }


    //---渲染天数---
    @SubscribeEvent
    public static void onRenderGuiDay(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // A negative day means none has been received yet, so nothing is drawn until the server
        // sends one.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_ || WorldDayData.CURRENT_WORLD_DAY < 0) return;

        // %,d adds grouping separators to large day counts.
        String displayText = String.format("§6第 %,d 天", WorldDayData.CURRENT_WORLD_DAY);
        GuiGraphics guiGraphics = event.getGuiGraphics();

        int screenWidth = mc.m_91268_().m_85445_();
        int textWidth = mc.f_91062_.m_92895_(displayText);
        // Right-aligns the text 10 pixels from the edge; for example, a screen 427 wide with text
        // 60 wide gives x = 357.
        int x = screenWidth - textWidth - 10;
        int y = 10;

        guiGraphics.m_280056_(mc.f_91062_, displayText, x, y, 0xFFFFFF, true);
    }

    //---渲染脚部诊断器移动距离---
    @SubscribeEvent
    public static void onRenderGuiDistance(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Shown only while the local player has the fracture effect, the same condition under
        // which the server adds to the stored distance.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_ || WorldDayData.CURRENT_WORLD_DAY < 0||!mc.f_91074_.m_21023_(ModeffectRegister.FRACTURE.get())) return;
        CompoundTag moddata = mc.f_91074_.getPersistentData().m_128469_("relief_station");

        if(!moddata.m_128441_("effect_movement_distance"))return;
        double distance=moddata.m_128459_("effect_movement_distance");
        // Drops the fraction without changing the type, so 123.75 becomes 123.0 and is shown as
        // "123.0".
        distance=distance-distance%1.0;
        String displayText = String.format("§6移动距离：" + distance);
        GuiGraphics guiGraphics = event.getGuiGraphics();

        int screenWidth = mc.m_91268_().m_85445_();
        int textWidth = mc.f_91062_.m_92895_(displayText);
        int x = screenWidth - textWidth - 10;
        // y = 30 puts this line under the day counter drawn at y = 10.
        int y = 30;

        guiGraphics.m_280056_(mc.f_91062_, displayText, x, y, 0xFFFFFF, true);
    }
    //雇佣事件
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Consumes one queued press of the reserve key each tick, so several presses are handled
        // over several ticks.
        if (!ModKeyBindings.RESERVE_KEY.m_90859_()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91077_ == null) return;

        if (mc.f_91077_.m_6662_() != HitResult.Type.ENTITY) return;

        // The cast is valid because the type check above confirmed an entity hit.
        EntityHitResult entityHit = (EntityHitResult) mc.f_91077_;
        Entity target = entityHit.m_82443_();


        // 1. 流浪村民 - 使用 ReserveVillagerC2SPacket
        if (target instanceof WanderingVillager villager) {
            // 检查资金
            if (villager.getMoney() >= 1000) {
                // Passing true shows the message in the action bar rather than in chat.
                mc.f_91074_.m_5661_(
                        Component.m_237113_("资金多于1000")
                                .m_130940_(ChatFormatting.RED),
                        true
                );
                return;
            }
            // Only the entity id is sent; the server has to resolve it to an entity.
            NetworkHandler.CHANNEL.sendToServer(
                    new ReserveVillagerC2SPacket(target.m_19879_())
            );
            // Each early return keeps a key press to at most one packet or one message.
            return;
        }
        // 2. 普通村民 - 使用 ReserveRequestPacket
        if (target instanceof Villager) {
            NetworkHandler.CHANNEL.sendToServer(
                    new ReserveRequestPacket(target.m_19879_())
            );

            // Plays locally at volume 0.3 as confirmation that the request was sent.
            mc.f_91074_.m_5496_(SoundEvents.f_12503_, 0.3f, 1.0f);
            return;
        }

        // 3. 非村民提示
        mc.f_91074_.m_5661_(
                Component.m_237113_("❌ 请对准村民").m_130940_(ChatFormatting.RED),
                true
        );

    }
    //--渲染流浪村民属性--
    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (mc.f_91077_ instanceof EntityHitResult ehr) {
            Entity e = ehr.m_82443_();
            if (e instanceof WanderingVillager villager) {
                // Targets farther than 8 blocks away show no text.
                if (mc.f_91074_.m_20270_(villager) > 8f) return;

                int money = villager.getMoney();
                // Places the text 10 pixels right of and below the screen centre, next to the
                // crosshair.
                int x = event.getWindow().m_85445_() / 2 + 10;
                int y = event.getWindow().m_85446_() / 2 + 10;

                event.getGuiGraphics().m_280614_(mc.f_91062_, Component.m_237113_("Money: " + money), x, y, 0xFFFFFF, true);
            }
        }
    }


    // 按键和渲染器的注册事件在模组总线上
    @Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {
        //绑定按键
        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            for (KeyMapping km : ModKeyBindings.getKeyMappings()) {
                event.register(km);
            }
        }
        //--注册流浪村民渲染器--
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Renders the wandering villager with a GeckoLib renderer built from
            // WanderingVillagerModel.
            event.registerEntityRenderer(ModEntities.WANDERING_VILLAGER.get(),
                    context -> new GeoEntityRenderer(context, new WanderingVillagerModel()));
        }
    }
}
