// Stand-in: Minecraft's LivingEntity: health, damage and death events, effects, attributes, AI step.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap(DefaultAttributes.get(getType()));
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = getMaxHealth();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    protected void m_8097_() {}
    /**
     * Health is saved as a double here; Minecraft writes a float.
     */
    protected void m_7380_(CompoundTag t) { t.putDouble("Health", health); }
    protected void m_7378_(CompoundTag t) { if (t.contains("Health")) health = (float) t.getDouble("Health"); }

    public AttributeInstance m_21051_(Attribute a) { return attributes.getInstance(a); }
    public AttributeInstance getAttribute(Attribute a) { return m_21051_(a); }
    public float getMaxHealth() { return (float) m_21051_(Attributes.MAX_HEALTH).m_22135_(); }
    public float m_21223_() { return health; }
    /**
     * Only capped at the maximum, so health may go negative, unlike Minecraft's clamp to zero.
     */
    public void setHealth(float h) { health = Math.min(h, getMaxHealth()); }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public ItemStack m_21120_(InteractionHand h) { return ItemStack.f_41583_; }

    // The hurt event's amount is applied; at zero health the death event, then mobs are removed (players stay dead).
    public boolean m_6469_(DamageSource s, float amount) {
        // No armor, absorption or hurt cooldown applies here, so each hit lands in full.
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        LivingHurtEvent e = new LivingHurtEvent(this, s, amount);
        if (MinecraftForge.EVENT_BUS.post(e)) return false;
        health -= e.getAmount();
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, s)) && !(this instanceof Player)) m_146870_();
        return true;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() { return effects; }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public boolean hasEffect(MobEffect e) { return m_21023_(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    public MobEffectInstance getEffect(MobEffect e) { return m_21124_(e); }

    /**
     * Replaces any current instance of the same effect outright; Minecraft merges them, keeping
     * the stronger or longer one.
     */
    public boolean m_7292_(MobEffectInstance i) {
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, effects.get(i.m_19544_()), i, null));
        effects.put(i.m_19544_(), i);
        return true;
    }

    public boolean addEffect(MobEffectInstance i) { return m_7292_(i); }

    public boolean m_21195_(MobEffect e) {
        if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effects.get(e)))) return false;
        return effects.remove(e) != null;
    }

    protected void m_21217_() {
        for (MobEffectInstance i : new ArrayList<>(effects.values())) {
            MobEffect e = i.m_19544_();
            if (e.m_6584_(i.m_19557_(), i.m_19564_())) e.m_6742_(this, i.m_19564_());
            if (!i.tick()) {
                MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, i));
                effects.remove(e, i);
            }
        }
    }

    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) m_21217_();
        m_8107_();
    }

    public void m_8107_() { if (!m_9236_().f_46443_) m_6140_(); }
    protected void m_6140_() {}
}
