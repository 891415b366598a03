/*
 * Container menu with no item slots that ties a trade window to one villager by entity id and
 * holds the offer list the screen shows. The server builds it with the id directly. The client
 * rebuilds it from the id written into the open-screen buffer and later receives offers through
 * setOffers.
 */
package com.example.reliefstation.trade;

import com.example.reliefstation.Menus.ModMenus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CurrencyTradeMenu extends AbstractContainerMenu {

    // 绑定的村民实体 ID，用来判定距离等
    public final int villagerId;

    // 存放服务器同步来的报价
    private final List<CurrencyOffer> offers = new ArrayList<>();

    // 服务端构造
    public CurrencyTradeMenu(MenuType<?> type, int containerId, int villagerId) {
        super(type, containerId);
        this.villagerId = villagerId;
    }

    // 客户端工厂：从缓冲区读取村民 ID
    public static CurrencyTradeMenu client(MenuType<?> type, int containerId, FriendlyByteBuf buf) {
        int villagerId = buf.m_130242_();
        return new CurrencyTradeMenu(type, containerId, villagerId);
    }

    @Override
    public boolean m_6875_(Player player) {
        // The villager is looked up again on every validity check. If it is gone, dead or not a
        // villager, the menu is reported invalid and closes.
        Entity e = player.m_9236_().m_6815_(villagerId);
        if (e instanceof Villager v) {
            if (!v.m_6084_()) return false;
            // This is a squared-distance limit of 64, so the player must stay within 8 blocks.
            return player.m_20280_(v) <= 64;
        }
        return false;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // The menu has no slots, so a shift-click transfer always yields an empty stack.
        return ItemStack.f_41583_;
    }

    // === S2C 同步接口：更新本地缓存 ===
    public void setOffers(List<CurrencyOffer> newOffers) {
        // The old list is replaced rather than appended to, so a repeated sync does not duplicate
        // entries.
        offers.clear();
        offers.addAll(newOffers);
        this.m_38946_(); // 触发 broadcastChanges，让 Screen 侧的 data 变更生效
    }

    // Screen 取用
    public List<CurrencyOffer> getOffers() {
        // Returns the live list, so a caller holding it sees later setOffers updates.
        return offers;
    }

    // 使用已注册菜单类型的客户端工厂
    public static CurrencyTradeMenu client(int containerId, FriendlyByteBuf buf) {
        // Must read exactly what the opener wrote into the buffer, which is just the villager id.
        int villagerId = buf.m_130242_();
        return new CurrencyTradeMenu(ModMenus.CURRENCY_TRADE_MENU.get(), containerId, villagerId);
    }

    // 取得绑定的村民实体
    public Entity getVillagerEntity(Level level) {
        return level.m_6815_(villagerId);
    }

}
