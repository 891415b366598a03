/*
 * Turns a sneaking right-click on a stonecutter, while holding the gao_da item, into taking one of
 * those items and giving six body-part block items. The server-side handler checks the block,
 * item, sneaking and cooldown in order, then applies the cooldown, consumes the item, hands out
 * the parts, plays the sound and particles and cancels normal use of the block. giveOrDrop puts
 * each part in the inventory or drops it at the player, and spawnCutParticles sends the visual
 * effect.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 右键石切机，玩家手持 item:wandering_villager_gao_da 且蹲下时，
 * 消耗 1 个该物品，给予头颅方块及 5 种身体部件方块（背包放不下时掉落在玩家位置），
 * 播放音效，在切割位置播放方块粒子。
 * gao_da 物品进入 10 tick 冷却。
 */
@Mod.EventBusSubscriber(modid = "relief_station")
public class StonecutterDisassembleEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        // Runs on the server only, so items are given and taken by the server.
        if (level.f_46443_) return;
        BlockPos pos = event.getPos();
        if (!level.m_8055_(pos).m_60713_(Blocks.f_50679_)) return;

        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        ItemStack held = player.m_21120_(hand);
        if (!held.m_150930_(ModItems.WANDERING_VILLAGER_GAO_DA.get())) return;
        // 需要蹲下才能触发拆解，避免误触
        if (!player.m_6144_()) return;
        // The cooldown is checked before it is set, so repeated clicks within the 10 ticks do
        // nothing.
        if (player.m_36335_().isOnCooldown(ModItems.WANDERING_VILLAGER_GAO_DA.get())) return;

        // 进入冷却（10 tick）
        player.m_36335_().m_41524_(ModItems.WANDERING_VILLAGER_GAO_DA.get(), 10);

        // 消耗 1 个 gao_da
        held.m_41774_(1);

        // 先给予头颅方块 ItemStack
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_HEAD.get()));
        // 再依次给予 5 种身体部件 ItemStack
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_BODY.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get()));

        // 播放音效
        level.m_5594_(null, pos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0f, 1.0f);
        // 播放方块粒子
        if (level instanceof ServerLevel sl) {
            // Reads the state again so the particles use the stonecutter's own texture.
            BlockState state = level.m_8055_(pos);
            spawnCutParticles(sl, pos, state);
        }

        // 取消原右键石切机行为（避免打开 GUI）
        event.setCanceled(true);
        // With the event cancelled, SUCCESS is the result reported for the click.
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    private static void spawnCutParticles(net.minecraft.server.level.ServerLevel level, BlockPos pos, BlockState state) {
        double x = pos.m_123341_() + 0.5D;
        // 1.02 puts the particles just above the top face, at the centre of the block.
        double y = pos.m_123342_() + 1.02D;
        double z = pos.m_123343_() + 0.5D;

        // 使用方块粒子（带方块纹理）
        BlockParticleOption blockParticle = new BlockParticleOption(ParticleTypes.f_123794_, state);
        // 25 block particles spread 0.25 horizontally and 0.05 vertically at speed 0.08, then 6
        // more of a second type in a tighter spread.
        level.m_8767_(blockParticle, x, y, z, 25, 0.25D, 0.05D, 0.25D, 0.08D);
        level.m_8767_(ParticleTypes.f_123759_, x, y, z, 6, 0.15D, 0.03D, 0.15D, 0.02D);
    }

    private static void giveOrDrop(Player player, ItemStack stack) {
        // If the inventory cannot take the stack, it is dropped half a block above the player's
        // feet so the player can pick it up again.
        if (!player.m_36356_(stack)) {
            ItemEntity drop = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5D, player.m_20189_(), stack);
            drop.m_32010_(0); // 无捡取延迟
            player.m_9236_().m_7967_(drop);
        }
    }
}
