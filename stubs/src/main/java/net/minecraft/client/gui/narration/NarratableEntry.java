// Stand-in: Minecraft's narratable GUI element (a marker here).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
