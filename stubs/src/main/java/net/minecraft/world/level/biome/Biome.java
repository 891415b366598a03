// Stand-in: Minecraft's Biome, reduced to its temperature.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    private final float temperature;

    public Biome(float temperature) { this.temperature = temperature; }

    public boolean m_198904_(BlockPos pos) { return temperature < 0.15f; }
}
