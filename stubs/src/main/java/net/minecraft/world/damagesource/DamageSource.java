// Stand-in: Minecraft's DamageSource: a damage type plus the direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity direct, causing;

    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public Entity m_7639_() { return causing; }
    public Entity getEntity() { return m_7639_(); }
    public Entity m_7640_() { return direct; }
    public Entity getDirectEntity() { return m_7640_(); }
    public boolean m_276093_(ResourceKey<DamageType> k) { return type.equals(k); }
    public boolean is(ResourceKey<DamageType> k) { return m_276093_(k); }
}
