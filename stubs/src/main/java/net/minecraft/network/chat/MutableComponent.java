// Stand-in: Minecraft's mutable text component; a translatable one shows its key (no language files are loaded), styles are not kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}
