/*
 * Declares two mob effects in a deferred register keyed by the mod id, which must be registered on
 * the mod event bus before either effect exists.
 */
package com.example.reliefstation.ModEffect;

import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.ModEffect.custom.Excited;
import com.example.reliefstation.ModEffect.custom.diease.Fracture;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModeffectRegister {
    public static final DeferredRegister<MobEffect> MOBEFFECTS = DeferredRegister.create(Registries.f_256929_, ReliefStation.MODID);

    /**
     * The constructor references are stored as suppliers, so Fracture and Excited are only created
     * when registration runs.
     */
    public static final RegistryObject<MobEffect> FRACTURE = MOBEFFECTS.register("fracture", Fracture::new);
    public static final RegistryObject<MobEffect> EXCITED = MOBEFFECTS.register("excited", Excited::new);
}
