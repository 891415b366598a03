// Stand-in: the game's start; loads the mod, starts the integrated server, logs one player in, ticks, renders the HUD once and prints what the player sees.
package standin;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public final class Start {
    private Start() {}

    public static void main(String[] args) {
        Session.start(Path.of(args.length > 0 ? args[0] : "run/world"));
        Session.login(Minecraft.m_91087_().m_91094_().m_92546_());
        Session.tick(args.length > 1 ? Integer.parseInt(args[1]) : 40);
        GuiGraphics hud = Session.renderHud();
        Minecraft mc = Minecraft.m_91087_();
        mc.chat.forEach(c -> System.out.println("[chat] " + c.getString()));
        mc.actionBar.forEach(c -> System.out.println("[action bar] " + c.getString()));
        hud.texts.forEach(t -> System.out.println("[hud] " + t.text()));
        Session.stop();
    }
}
