// Stand-in: Minecraft's GUI drawing context; records what is drawn so the HUD and screens can be read.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record DrawnText(String text, int x, int y, int color) {}

    public final List<DrawnText> texts = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new DrawnText(text, x, y, color));
        return x + font.m_92895_(text) + (dropShadow ? 1 : 0);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return m_280056_(font, text.getString(), x, y, color, dropShadow);
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
        fills.add(new int[] {minX, minY, maxX, maxY, color});
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) items.add(stack);
    }

    // The stack size in the slot's lower right corner, when above one.
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Only the count is drawn here, whereas Minecraft also draws the durability bar and the
        // cooldown overlay.
        if (stack.m_41613_() > 1) {
            String s = String.valueOf(stack.m_41613_());
            m_280056_(font, s, x + 17 - font.m_92895_(s), y + 9, 0xFFFFFF, true);
        }
    }

    public void m_280153_(Font font, ItemStack stack, int mouseX, int mouseY) {
        // Only the hover name is drawn, unlike Minecraft's full tooltip.
        m_280614_(font, stack.m_41786_(), mouseX + 12, mouseY - 12, 0xFFFFFF, true);
    }
}
