// Stand-in: Forge's RenderGuiEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {
    private final Window window;
    private final GuiGraphics graphics;

    RenderGuiEvent(Window w, GuiGraphics g) { window = w; graphics = g; }
    public Window getWindow() { return window; }
    public GuiGraphics getGuiGraphics() { return graphics; }

    public static class Post extends RenderGuiEvent {
        /**
         * The partial tick is dropped; Forge's event keeps it for getPartialTick.
         */
        public Post(Window w, GuiGraphics g, float partialTick) { super(w, g); }
    }
}
