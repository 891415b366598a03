// Stand-in: Minecraft's font: 6 px per character, § formatting codes take no width.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            if (text.charAt(i) == '§') i++;
            else w += 6;
            if (i >= text.length()) break;
        }
        return w;
    }
}
