// Stand-in: Minecraft's LookControl: turns the mob toward a target, at most the given degrees per call.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Turns yaw and pitch at once here; Minecraft only sets a target its tick turns the head
     * toward.
     */
    public void m_24960_(Entity target, float maxYRotSpeed, float maxXRotSpeed) {
        Vec3 d = target.m_146892_().m_82546_(mob.m_146892_());
        float yaw = (float) Math.toDegrees(Math.atan2(-d.x, d.z));
        float pitch = (float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z)));
        mob.m_146922_(mob.m_146908_() + turn(yaw - mob.m_146908_(), maxYRotSpeed));
        mob.m_146926_(mob.m_146909_() + turn(pitch - mob.m_146909_(), maxXRotSpeed));
    }

    private static float turn(float delta, float max) {
        float w = ((delta % 360) + 540) % 360 - 180;
        return Math.max(-max, Math.min(max, w));
    }
}
