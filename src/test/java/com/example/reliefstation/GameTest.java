/*
 * Each test gets its own world: before it runs, Session starts a server on a JUnit temporary
 * folder and the test keeps that server and its level, and afterwards the session is stopped. join
 * logs in "Steve" and keeps him in player. Helpers read and set the server-side balance through
 * MoneyNbtUtil and read the client's copy through mc. Others collect the texts of a rendered HUD,
 * return the latest action-bar message and spawn entities at the level's surface height.
 */
package com.example.reliefstation;

import com.example.reliefstation.money.MoneyNbtUtil;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Session;

/** Each test plays in a fresh world: the mod loaded as the loader joins it, an integrated server and its client. */
public abstract class GameTest {
    /**
     * JUnit supplies a new empty folder for each test, so no world state carries over between
     * tests.
     */
    @TempDir
    protected Path world;
    protected MinecraftServer server;
    protected ServerLevel level;
    protected ServerPlayer player;
    protected final Minecraft mc = Minecraft.m_91087_();

    @BeforeEach
    void startServer() {
        server = Session.start(world);
        level = server.m_129783_();
    }

    @AfterEach
    void stopServer() {
        Session.stop();
    }

    protected ServerPlayer join() {
        // player is overwritten, so after a relog it refers to the newly logged-in player object.
        return player = Session.login("Steve");
    }

    protected static int money(Player p) {
        return MoneyNbtUtil.getMoney(p);
    }

    protected static void setMoney(Player p, int value) {
        MoneyNbtUtil.setMoney(p, value);
    }

    protected int clientMoney() {
        // This is the client's copy of "money", unlike money(p), which reads the given player's
        // data.
        return mc.f_91074_.getPersistentData().m_128469_("relief_station").m_128451_("money");
    }

    protected List<String> hud() {
        return texts(Session.renderHud());
    }

    protected static List<String> texts(GuiGraphics g) {
        return g.texts.stream().map(GuiGraphics.DrawnText::text).toList();
    }

    protected String lastActionBar() {
        List<Component> bar = mc.actionBar;
        // Returns null until a message has arrived, and otherwise the most recent one.
        return bar.isEmpty() ? null : bar.get(bar.size() - 1).getString();
    }

    protected <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.m_20615_(level);
        // Placed at x, surface height, z before being added to the level.
        e.m_6034_(x, level.surface, z);
        level.m_7967_(e);
        return e;
    }
}
