// Stand-in: Minecraft's random source, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    Random random();

    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return () -> r;
    }

    static RandomSource create() { return create(System.nanoTime()); }

    default boolean m_188499_() { return random().nextBoolean(); }
    default float m_188501_() { return random().nextFloat(); }
    default int m_188503_(int bound) { return random().nextInt(bound); }
    default int nextInt(int bound) { return m_188503_(bound); }
    default void setSeed(long seed) { random().setSeed(seed); }
}
