/*
 * These tests cover the mod's fracture and excited effects, the enhancer items that grant excited,
 * and the HUD lines for the world day and fracture distance. Each test runs in a fresh world from
 * GameTest and drives it through Session by joining, ticking, using items and rendering the HUD.
 * Small helpers fetch the two effect registrations, read a player's speed value and fracture
 * level, and apply a fracture that never runs out. data returns the "relief_station" compound,
 * where the fracture distance and the recorded day are read and written, and right rebuilds a
 * whole expected HUD entry.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.Network.WorldDayData;
import com.example.reliefstation.items.ModItems;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics.DrawnText;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Session;

class EffectsTest extends GameTest {
    /**
     * Key for the fractured movement distance. fractureDays writes it directly to set a distance
     * without walking, and fractureMovement reads both the server's and the client's copy of it.
     */
    static final String DIST = "effect_movement_distance";
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    static MobEffect frac() { return ModeffectRegister.FRACTURE.get(); }
    static MobEffect exc() { return ModeffectRegister.EXCITED.get(); }
    static double speed(Player p) { return p.m_21051_(Attributes.f_22279_).m_22135_(); }
    /**
     * Level as the tests compare it: 0 after the first fall and 3 at the end of fractureDays.
     */
    static int lvl(Player p) { return p.m_21124_(frac()).m_19564_(); }
    /**
     * Integer.MAX_VALUE as the duration keeps the fracture from running out during a test, and l
     * goes in as the effect's amplifier.
     */
    static void fracture(Player p, int l) { p.m_7292_(new MobEffectInstance(frac(), Integer.MAX_VALUE, l)); }

    static CompoundTag data(Player p) {
        CompoundTag t = p.getPersistentData().m_128469_("relief_station");
        // The tag is stored back under "relief_station" before it is returned, so writes through
        // the returned tag end up in the player's persistent data under that key.
        p.getPersistentData().m_128365_("relief_station", t);
        return t;
    }

    DrawnText right(String s, int y) {
        // Builds the exact DrawnText the HUD assertions look for: text s at row y in colour
        // 0xFFFFFF. Its x is a value from mc less the measured width of s less 10, so matching a
        // drawn entry checks the right-hand placement as well as the wording.
        return new DrawnText(s, mc.m_91268_().m_85445_() - mc.f_91062_.m_92895_(s) - 10, y, 0xFFFFFF);
    }

    /** Enhancers give Excited for 12000 / 24000 ticks and take one; none is used while excited. */
    @Test
    void enhancers() {
        join();
        // A stack of 2 lets the count show that exactly one enhancer was used.
        player.setItemInHand(MAIN, new ItemStack(ModItems.ENHANCER.get(), 2));
        Session.useItem(player, MAIN);
        assertEquals(12000, player.m_21124_(exc()).m_19557_());
        assertEquals(1, player.m_21120_(MAIN).m_41613_());
        // A second use while excited is refused with an action-bar message, and the count staying
        // at 1 shows nothing was used.
        Session.useItem(player, MAIN);
        assertEquals("你正在亢奋中，无法再次使用强化剂！", lastActionBar());
        assertEquals(1, player.m_21120_(MAIN).m_41613_());
        // Excited is removed first, because otherwise the high-grade enhancer would be refused in
        // the same way.
        player.m_21195_(exc());
        player.setItemInHand(MAIN, new ItemStack(ModItems.HIGHLY_EFFECTIVE_ENHANCER.get()));
        Session.useItem(player, MAIN);
        assertEquals(24000, player.m_21124_(exc()).m_19557_());
        // A single-item stack is emptied by the use.
        assertTrue(player.m_21120_(MAIN).isEmpty());
    }

    /** Excited: 1..8 more on its own melee hit, nothing on a mob's hit; lifts the fracture slowdown until it expires. */
    @Test
    void excited() {
        join();
        fracture(player, 2);
        // Fracture level 2 gives 0.05 here, half of the 0.1 seen once excited is active.
        assertEquals(0.05, speed(player), 1e-9);
        // A 5-tick excited effect, which is short enough to expire within the Session.tick(5)
        // below.
        player.m_7292_(new MobEffectInstance(exc(), 5, 0));
        assertEquals(0.1, speed(player), 1e-9);
        var pig = spawn(EntityType.PIG, 3, 3);
        player.attack(pig);
        float left = pig.m_21223_();
        // Only a range can be checked, because the extra damage varies between 1 and 8.
        assertTrue(left >= 11 && left <= 18, "pig health " + left);
        player.m_6469_(level.m_269111_().mobAttack(pig), 2);
        // A mob hit of 2 takes the player from 20 to 18, so being excited adds nothing when the
        // excited player is the one being hit.
        assertEquals(18, player.m_21223_());
        Session.tick(5);
        assertFalse(player.m_21023_(exc()));
        // Once excited expires, the fracture slowdown returns to 0.05.
        assertEquals(0.05, speed(player), 1e-9);
    }

    /** Falls fracture and raise the level, one speed modifier per level; only the doctor's removal goes through. */
    @Test
    void fractureByFall() {
        join();
        // Expected speed after each of the five falls, for levels 0 to 4.
        double[] speeds = {0.09, 0.07, 0.05, 0.02, 0};
        for (int l = 0; l < 5; l++) {
            // Health is reset before each fall so that every iteration starts from 20.
            player.setHealth(20);
            player.m_6469_(level.m_269111_().fall(), 100);
            assertEquals(l, lvl(player));
            assertEquals(speeds[l], speed(player), 1e-9);
        }
        // Removal is refused while the "ending" flag is absent.
        assertFalse(player.m_21195_(frac()));
        assertTrue(player.m_21023_(frac()));
        // Setting "ending" in the mod data is what lets the removal go through.
        data(player).m_128379_("ending", true);
        assertTrue(player.m_21195_(frac()));
        assertFalse(player.m_21023_(frac()));
    }

    /** Two fractured players moving too fast are each hurt on their own 20-tick checks, whoever else is excited; distance is summed and synced. */
    @Test
    void fractureMovement() {
        join();
        // Sam is fractured and excited but never moves, which shows that his effect neither
        // shields nor hurts the two moving players.
        ServerPlayer alex = Session.login("Alex"), sam = Session.login("Sam");
        fracture(player, 0);
        fracture(alex, 0);
        fracture(sam, 0);
        sam.m_7292_(new MobEffectInstance(exc(), 1000, 0));
        // 41 ticks with 0.3 blocks between consecutive positions give 40 steps, or 12 blocks. The
        // two players are 600 blocks apart along x.
        for (int t = 0; t <= 40; t++) {
            player.m_6034_(300 + 0.3 * t, level.surface, 300);
            alex.m_6034_(-300 - 0.3 * t, level.surface, 300);
            Session.tick(1);
        }
        // Each moving player drops from 20 to 14 independently of the other.
        assertEquals(14, player.m_21223_());
        assertEquals(14, alex.m_21223_());
        double d = data(player).m_128459_(DIST);
        assertEquals(12, d, 1e-6);
        // The client's copy, read through mc, matches the server total.
        assertEquals(d, data(mc.f_91074_).m_128459_(DIST));
        // The last position was 300 + 0.3 × 40 = 312, so this is an 18-block jump in one tick, and
        // the unchanged total shows a move that large is not added.
        player.m_6034_(330, level.surface, 300);
        Session.tick(1);
        assertEquals(d, data(player).m_128459_(DIST));
    }

    /** After the recorded day, level 0 with 5000 rises, then 1 with 2000, then 2 with 1000; short or early it stays. */
    @Test
    void fractureDays() {
        // Counting the day as dayTime / 24000 + 1, which fits the HUD test (48000 gives 3), 240100
        // is day 11.
        level.setDayTime(240100);
        join();
        player.m_6034_(1500, level.surface, 1500);
        fracture(player, 0);
        data(player).m_128347_(DIST, 5000);
        // 200 ticks covers one of the 200-tick checks. The check records day 18, seven days on
        // from day 11.
        Session.tick(200);
        assertEquals(18, data(player).m_128454_("day"));
        Session.tick(200);
        // A second check with 5000 but before the recorded day leaves the level at 0.
        assertEquals(0, lvl(player));
        // 24000 × 17 + 100 is day 18, the recorded day.
        level.setDayTime(24000 * 17 + 100);
        data(player).m_128347_(DIST, 4999);
        Session.tick(200);
        // 4999 falls one short of the 5000 needed at level 0.
        assertEquals(0, lvl(player));
        data(player).m_128347_(DIST, 5000);
        Session.tick(200);
        assertEquals(1, lvl(player));
        // A rise resets the distance to 0.
        assertEquals(0, data(player).m_128459_(DIST));
        Session.tick(200);
        // After the rise to 1 the next recorded day is 32, fourteen days after day 18.
        assertEquals(32, data(player).m_128454_("day"));
        level.setDayTime(24000 * 31 + 100);
        data(player).m_128347_(DIST, 2000);
        Session.tick(200);
        assertEquals(2, lvl(player));
        data(player).m_128347_(DIST, 1000);
        // With the clock still on day 32, a distance of 1000 is enough for level 2 to rise within
        // 400 ticks.
        Session.tick(400);
        assertEquals(3, lvl(player));
    }

    /** The day is synced on login and every 200 ticks, the server's copy too; the HUD draws it and the fracture distance. */
    @Test
    void dayAndDistanceHud() {
        // The field is static, so it is reset here to keep a value synced in an earlier test from
        // passing this one.
        WorldDayData.CURRENT_WORLD_DAY = 0;
        join();
        List<DrawnText> t = Session.renderHud().texts;
        assertEquals(2, t.size());
        assertTrue(t.contains(right("§6第 1 天", 10)));
        level.setDayTime(47990);
        Session.tick(9);
        // After 9 ticks dayTime is 47999 and the client value has not been synced again.
        assertEquals(1, WorldDayData.CURRENT_WORLD_DAY);
        Session.tick(1);
        // The 10th tick brings dayTime to 48000, a multiple of 200, and the value jumps from 1
        // straight to 3 = 48000 / 24000 + 1 without ever showing 2.
        assertEquals(3, WorldDayData.CURRENT_WORLD_DAY);
        level.setDayTime(72000);
        Session.login("Alex");
        // Another player's login syncs the day at once: 72000 / 24000 + 1 = 4, with no tick in
        // between.
        assertEquals(4, WorldDayData.CURRENT_WORLD_DAY);
        fracture(player, 0);
        player.m_6034_(900, level.surface, 900);
        Session.tick(1);
        // A 2.7-block step between the two ticks, which the HUD below shows as 2.0.
        player.m_6034_(902.7, level.surface, 900);
        Session.tick(1);
        t = Session.renderHud().texts;
        // Fracture adds a third text at row 30.
        assertEquals(3, t.size());
        assertTrue(t.contains(right("§6第 4 天", 10)));
        assertTrue(t.contains(right("§6移动距离：2.0", 30)));
        // With the option f_92062_ set, hud() yields nothing. The option is cleared before the
        // assertion so that a failing check cannot leave it set on the shared mc.
        mc.f_91066_.f_92062_ = true;
        List<String> hidden = hud();
        mc.f_91066_.f_92062_ = false;
        assertEquals(List.of(), hidden);
    }
}
