package com.example.reliefstation.ModEffect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Given by the enhancers: extra melee damage, and no fracture slowdown while it lasts.
 */
public class Excited extends MobEffect {
    public Excited() {
        // The int is the effect's colour, shown on its particles.
        super(MobEffectCategory.BENEFICIAL, 0xFFAA00);
    }
}
