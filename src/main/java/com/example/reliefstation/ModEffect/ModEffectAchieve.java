/*
 * Adds or removes a movement-speed modifier keyed by the caller's UUID, and once Excited ends puts
 * back the modifier that matches the player's current fracture amplifier.
 */
package com.example.reliefstation.ModEffect;

import com.example.reliefstation.ModEvent.ModForgeEvents;

import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Applies and lifts the fracture's movement-speed modifiers.
 */
public class ModEffectAchieve {
    public static void onFractureAdded(Player player, UUID uuid, double amount) {
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        // Skipped when the player has no speed attribute or already carries a modifier with this
        // UUID, so repeated calls never stack.
        if (speed == null || speed.m_22111_(uuid) != null) return;
        // MULTIPLY_TOTAL with -amount scales the final speed: an amount of 0.3 leaves 70% of it.
        speed.m_22125_(new AttributeModifier(uuid, "fracture_slowdown", -amount, AttributeModifier.Operation.MULTIPLY_TOTAL));
    }

    public static void onFractureRemoved(Player player, UUID uuid) {
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed != null) speed.m_22120_(uuid);
    }

    // 亢奋结束后，若仍骨折，恢复对应等级的减速
    public static void onExcitedExpired(Player player) {
        MobEffectInstance fracture = player.m_21124_(ModeffectRegister.FRACTURE.get());
        if (fracture != null) {
            // Passes the fracture's amplifier on to ModForgeEvents.
            ModForgeEvents.applyFractureModifierByAmplifier(player, fracture.m_19564_());
        }
    }
}
