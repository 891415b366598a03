// Stand-in: Minecraft's numeric NBT tags (byte 1, int 3, long 4, double 6), one class for all.
package net.minecraft.nbt;

public record NumericTag(byte getId, Number value) implements Tag {
    public NumericTag copy() { return this; }
}
