// Stand-in: Forge's MobEffectEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Cancelable;

public class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effect;

    MobEffectEvent(LivingEntity e, MobEffectInstance effect) { super(e); this.effect = effect; }
    public MobEffectInstance getEffectInstance() { return effect; }

    public static class Added extends MobEffectEvent {
        /**
         * The old instance and the source entity are dropped, so there is no getOldEffectInstance
         * or getEffectSource as in Forge.
         */
        public Added(LivingEntity e, MobEffectInstance old, MobEffectInstance added, Entity source) { super(e, added); }
    }

    @Cancelable
    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity e, MobEffectInstance effect) { super(e, effect); }
    }

    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity e, MobEffectInstance effect) { super(e, effect); }
    }
}
