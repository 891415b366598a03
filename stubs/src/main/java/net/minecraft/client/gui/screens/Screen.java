// Stand-in: Minecraft's screen: widgets added in init, rendered in order, mouse input routed to them.
package net.minecraft.client.gui.screens;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    protected Font f_96547_;
    public int width, height;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public final void m_6575_(Minecraft mc, int width, int height) {
        f_96547_ = mc.f_91062_;
        this.width = width;
        this.height = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, width, height, 0xC0101010); }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    private boolean any(Predicate<GuiEventListener> p) { return children.stream().anyMatch(p); }

    /**
     * Unlike Minecraft, no focus or drag state is kept here, and release, drag and scroll go to
     * each child in turn until one takes them, not to the focused or hovered child.
     */
    public boolean m_6375_(double x, double y, int b) { return any(c -> c.m_6375_(x, y, b)); }
    public boolean m_6348_(double x, double y, int b) { return any(c -> c.m_6348_(x, y, b)); }
    public boolean m_7979_(double x, double y, int b, double dx, double dy) { return any(c -> c.m_7979_(x, y, b, dx, dy)); }
    public boolean m_6050_(double x, double y, double delta) { return any(c -> c.m_6050_(x, y, delta)); }
}
