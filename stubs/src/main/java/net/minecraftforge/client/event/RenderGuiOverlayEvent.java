// Stand-in: Forge's RenderGuiOverlayEvent (its window and graphics held as in RenderGuiEvent).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiOverlayEvent extends RenderGuiEvent {
    RenderGuiOverlayEvent(Window w, GuiGraphics g) { super(w, g); }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(Window w, GuiGraphics g, float partialTick) { super(w, g); }
    }
}
