// Stand-in: Forge's NetworkHooks.openScreen, in one process.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;
import standin.Session;

public class NetworkHooks {
    /**
     * Unlike Forge, it neither closes an open menu first, nor calls initMenu, nor posts the
     * container-open event; only the session's own player gets a client screen, fed the buffer
     * directly.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extra) {
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = player.f_36096_ = provider.createMenu(id, player.getInventory(), player);
        if (player != Session.clientServerPlayer()) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extra.accept(buf);
        Minecraft mc = Minecraft.m_91087_();
        MenuType<?> type = menu.getType();
        mc.f_91074_.f_36096_ = type.create(id, mc.f_91074_.getInventory(), buf);
        MenuScreens.create(type, mc, id, provider.getDisplayName());
    }
}
