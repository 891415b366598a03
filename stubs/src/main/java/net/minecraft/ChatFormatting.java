// Stand-in: Minecraft's chat formatting codes the mod names (the stand-in keeps no text styles).
package net.minecraft;

public enum ChatFormatting { GREEN, RED }
