// Stand-in: Minecraft's client options.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
}
