// Stand-in: the Minecraft client, linked in-process to a player of the integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public HitResult f_91077_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public Screen screen;
    public User user = new User("Player");
    public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    public Component disconnectReason;
    private final Window window = new Window();
    private ServerPlayer linked;

    public static Minecraft m_91087_() {
        // Created lazily on first call here, whereas Minecraft's instance is set by its
        // constructor.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public User m_91094_() { return user; }
    public Window m_91268_() { return window; }

    public void setScreen(Screen s) {
        // Unlike Minecraft, the old screen gets no removed() call, and null stays null here
        // instead of opening the title or death screen.
        screen = s;
        if (s != null) s.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public void connect(ServerPlayer sp) {
        linked = sp;
        f_91073_ = new ClientLevel(sp.level());
        f_91074_ = new LocalPlayer(f_91073_, sp.m_20148_(), sp.m_7755_().getString());
        disconnectReason = null;
        mirror();
    }

    public void disconnected(Component reason) {
        disconnectReason = reason;
        f_91074_ = null;
        f_91073_ = null;
        f_91077_ = null;
        screen = null;
        linked = null;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) mirror();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // What the server's entity packets would bring: position, rotation, active effects.
    private void mirror() {
        f_91074_.m_6034_(linked.m_20185_(), linked.m_20186_(), linked.m_20189_());
        f_91074_.m_146922_(linked.m_146908_());
        f_91074_.m_146926_(linked.m_146909_());
        f_91074_.getActiveEffectsMap().clear();
        f_91074_.getActiveEffectsMap().putAll(linked.getActiveEffectsMap());
    }

    // The in-game GUI is skipped while hidden with no screen open.
    public GuiGraphics renderHud() {
        GuiGraphics g = new GuiGraphics();
        if (!f_91066_.f_92062_ || screen != null) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, g, 0));
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, g, 0));
        }
        return g;
    }

    public GuiGraphics renderScreen(int mouseX, int mouseY) {
        GuiGraphics g = new GuiGraphics();
        if (screen != null) screen.m_88315_(g, mouseX, mouseY, 0);
        return g;
    }
}
