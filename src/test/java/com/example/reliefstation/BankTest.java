/*
 * Joins a world, spawns vanilla villagers given the mod's professions and drives the bank screen
 * by clicking points measured from the screen's top left corner. It then checks the player's
 * money, inventory, dropped items and rendered text.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.Screen.CurrencyTradeScreen;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.trade.net.BuyOfferC2SPacket;
import com.example.reliefstation.villager.ModVillager;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class BankTest extends GameTest {
    private Villager villager(VillagerProfession p, double x) {
        Villager v = spawn(EntityType.VILLAGER, x, 0);
        v.m_34375_(v.m_7141_().m_35565_(p));
        return v;
    }

    // Clicks the screen at (dx, dy) from its top left corner.
    private void click(int dx, int dy) {
        // The screen is taken as 276 by 186 and centred: in an 854-wide window its left edge is
        // (854 - 276) / 2 = 289, so dx 150 lands at x 439.
        mc.screen.m_6375_((mc.m_91268_().m_85445_() - 276) / 2 + dx, (mc.m_91268_().m_85446_() - 186) / 2 + dy, 0);
    }

    private List<String> screen() {
        return texts(mc.renderScreen(0, 0));
    }

    /** Right-click a banker: the bank screen lists five coins; 购买 at once buys a copper coin for 10, row four then a gold coin for 500, dropped when full. */
    @Test
    void buyGoldCoin() {
        join();
        setMoney(player, 3000);
        Villager v = villager(ModVillager.CURRENCY_WORKER.get(), 2);
        assertEquals(InteractionResult.SUCCESS, player.interactOn(v, InteractionHand.MAIN_HAND));
        assertEquals("银行", assertInstanceOf(CurrencyTradeScreen.class, mc.screen).getTitle().getString());
        // All five offers and the detail panel, showing the first offer's price, appear before any
        // click.
        assertTrue(screen().containsAll(List.of("10 资金", "50 资金", "200 资金", "500 资金", "2000 资金", "交易详情", "价格: 10")));
        click(150, 125);
        assertEquals(2990, money(player));
        assertEquals(ModItems.COPPER_COINS.get(), player.getInventory().m_8020_(0).m_41720_());
        // Rows sit 20 apart, so y 85 selects row four, the 500 offer, and y 105 row five.
        click(15, 85);
        assertTrue(screen().contains("价格: 500"));
        click(150, 125);
        assertEquals(2490, money(player));
        assertEquals(ModItems.GOLD_COINS.get(), player.getInventory().m_8020_(1).m_41720_());
        assertTrue(hud().contains("💰 Money: 2490"));
        // Filling all 36 main slots leaves no room, so the third coin is dropped as an item entity
        // while the price is still taken.
        for (int i = 0; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Items.STONE, 64));
        click(150, 125);
        assertEquals(1990, money(player));
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().m_41720_() == ModItems.GOLD_COINS.get()));
    }

    /** Bank rules: too little money, an empty row, the off hand, another profession, another villager's id, out of reach. */
    @Test
    void rules() {
        join();
        setMoney(player, 100);
        Villager v = villager(ModVillager.CURRENCY_WORKER.get(), 2), other = villager(ModVillager.CURRENCY_WORKER.get(), -2);
        // Neither the off-hand use nor the doctor opens a screen, which assertNull checks.
        player.interactOn(v, InteractionHand.OFF_HAND);
        player.interactOn(villager(ModVillager.TREAT_WORKER.get(), 3), InteractionHand.MAIN_HAND);
        assertNull(mc.screen);
        player.interactOn(v, InteractionHand.MAIN_HAND);
        // Row five at y 105 selects 2000; y 145 hits an empty row and keeps that selection, as the
        // next check shows.
        click(15, 105);
        click(15, 145);
        assertTrue(screen().contains("价格: 2000"));
        click(150, 125);
        // 100 is below 2000, so the buy does nothing.
        assertEquals(100, money(player));
        setMoney(player, 3000);
        // A buy packet naming the other banker while the open screen belongs to v; the player then
        // steps to x 10.5, out of reach, before clicking buy.
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(other.m_19879_(), 0));
        player.m_6034_(10.5, player.m_20186_(), 0.5);
        click(150, 125);
        // Neither buy went through: the money is unchanged and slot 0 is empty.
        assertEquals(3000, money(player));
        assertTrue(player.getInventory().m_8020_(0).m_41619_());
    }
}
