// Stand-in: Minecraft's DamageSources (one per level).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DamageSources {
    private final DamageSource generic = new DamageSource(DamageTypes.GENERIC, null, null), fall = new DamageSource(DamageTypes.FALL, null, null);

    public DamageSources(Level level) {}

    public DamageSource m_269264_() { return generic; }
    public DamageSource fall() { return fall; }
    public DamageSource playerAttack(Player p) { return new DamageSource(DamageTypes.PLAYER_ATTACK, p, p); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob); }
}
