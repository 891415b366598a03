// Stand-in: Minecraft's block hit result; the host makes only misses (the crosshair on no entity).
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public static BlockHitResult miss() { return new BlockHitResult(); }

    /**
     * Always MISS here; Minecraft's gives BLOCK on a hit.
     */
    @Override public Type m_6662_() { return Type.MISS; }
}
