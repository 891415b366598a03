// Stand-in: Minecraft's PathfinderMob (also the plain class of vanilla mobs the mod does not name).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
}
