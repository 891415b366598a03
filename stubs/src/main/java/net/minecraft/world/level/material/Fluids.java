// Stand-in: Minecraft's fluids.
package net.minecraft.world.level.material;

public final class Fluids {
    /**
     * Only empty and water exist here; Minecraft also has lava and flowing fluids.
     */
    public static final Fluid EMPTY = new Fluid(), WATER = new Fluid();
}
