// Stand-in: Minecraft's half of a two-block-tall block (first value is the default).
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { LOWER, UPPER }
