// Stand-in: Minecraft's menu type -> screen factory table.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // A second factory for a type replaces the first here; Minecraft throws on duplicates.
        SCREENS.put(type, factory);
    }

    // Host: opens the registered screen over the client player's open menu (set by NetworkHooks.openScreen).
    public static void create(MenuType<?> type, Minecraft mc, int id, Component title) {
        ScreenConstructor f = SCREENS.get(type);
        if (f != null && mc.f_91074_ != null) mc.setScreen(f.create(mc.f_91074_.f_36096_, mc.f_91074_.getInventory(), title));
    }

    // U's MenuAccess bound is left to m_96206_: javac cannot type the mod's implicit lambda against an intersection bound here.
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
