// Stand-in: Minecraft's PathNavigation: walks the mob straight toward its target entity over the flat ground.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        // Always true; Minecraft returns false when no path is found.
        return true;
    }

    public void m_26573_() { target = null; }

    // Blocks per tick = speed * MOVEMENT_SPEED * 0.45 (a villager at 0.6 walks about 2.7 blocks a second).
    public void tick() {
        if (target == null) return;
        double dx = target.m_20185_() - mob.m_20185_(), dz = target.m_20189_() - mob.m_20189_(), d = Math.sqrt(dx * dx + dz * dz);
        double step = speed * mob.m_21051_(Attributes.MOVEMENT_SPEED).m_22135_() * 0.45;
        if (d <= step) target = null;
        double f = d <= step ? 1 : step / d;
        mob.m_6034_(mob.m_20185_() + dx * f, mob.m_20186_(), mob.m_20189_() + dz * f);
    }
}
