// Stand-in: Minecraft's slab type (first value is the default).
package net.minecraft.world.level.block.state.properties;

public enum SlabType { BOTTOM, TOP, DOUBLE }
