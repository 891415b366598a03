// Stand-in: Minecraft's FluidState.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    FluidState(Fluid type) { this.type = type; }

    public boolean m_76178_() { return type == Fluids.EMPTY; }
}
