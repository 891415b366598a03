// Stand-in: Minecraft's Structure (identity only; starts are world-gen input).
package net.minecraft.world.level.levelgen.structure;

public class Structure {}
