/*
 * Spawns villagers, gives the player a long fracture and sets the money, then presses the reserve
 * key at a target on a chosen day with the level random seeded. Each test checks the action-bar
 * reply, the money on server and client, the effect and the movement speed.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModKey.ModKeyBindings;
import com.example.reliefstation.villager.ModVillager;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import org.junit.jupiter.api.Test;
import standin.Session;

class DoctorTest extends GameTest {
    private Villager villager(VillagerProfession p) {
        Villager v = spawn(EntityType.VILLAGER, 2, 0);
        v.m_34375_(v.m_7141_().m_35565_(p));
        return v;
    }

    private void fracture() {
        // Amplifier 1 and a duration of a million ticks, so the effect outlasts every test.
        player.m_7292_(new MobEffectInstance(ModeffectRegister.FRACTURE.get(), 1000000, 1));
    }

    // Presses H at the target on that day (synced as the server does) with the level's random seeded; the action bar's answer.
    private String press(Entity target, long day, long seed) {
        // Day d maps to time (d - 1) * 24000 + 199: day 4 is 72199, 199 ticks into the fourth day
        // counted from 1.
        level.setDayTime((day - 1) * 24000 + 199);
        Session.tick(1);
        mc.actionBar.clear();
        // Seeding fixes the cure roll: here seed 1 gives success and 4096 gives failure.
        level.f_46441_.setSeed(seed);
        Session.lookAt(player, target);
        Session.press(ModKeyBindings.RESERVE_KEY);
        return lastActionBar();
    }

    /** H at a doctor: a reservation for 1000, a wait, then a cure for 3000 that lifts the fracture and its slowdown. */
    @Test
    void reserveThenTreat() {
        join();
        Villager v = villager(ModVillager.TREAT_WORKER.get());
        setMoney(player, 12000);
        var speed = player.m_21051_(Attributes.f_22279_);
        double normal = speed.m_22135_();
        fracture();
        assertTrue(speed.m_22135_() < normal);
        // The reservation on day 1 costs 1000, so 12000 becomes 11000; day 3 is too early, and day
        // 4 cures for 3000, leaving 8000.
        assertEquals("预约成功！3天后回来接受治疗", press(v, 1, 1));
        assertEquals(11000, money(player));
        assertEquals("预约未到期，请耐心等待", press(v, 3, 1));
        assertEquals(11000, money(player));
        assertEquals("治疗成功！", press(v, 4, 1));
        assertEquals(8000, money(player));
        assertEquals(8000, clientMoney());
        assertFalse(player.m_21023_(ModeffectRegister.FRACTURE.get()));
        // Speed returns exactly to its value before the fracture, so the slowdown modifier is
        // gone.
        assertEquals(normal, speed.m_22135_());
    }

    /** Refusals: no fracture, another profession, too little money, a failed cure (for seven days), no villager targeted. */
    @Test
    void refusals() {
        join();
        Villager v = villager(ModVillager.TREAT_WORKER.get()), banker = villager(ModVillager.CURRENCY_WORKER.get());
        setMoney(player, 12000);
        assertEquals("交互条件不满足", press(v, 1, 1));
        fracture();
        assertEquals("交互条件不满足", press(banker, 1, 1));
        setMoney(player, 2000);
        assertEquals("钱不够", press(v, 1, 1));
        assertEquals(2000, money(player));
        setMoney(player, 12000);
        press(v, 1, 1);
        setMoney(player, 4000);
        // On day 4, seed 1 is refused for money while seed 4096 fails the cure; the money stays
        // 4000 through day 10.
        assertEquals("钱不够", press(v, 4, 1));
        assertEquals("治疗失败，我推荐你使用强化剂", press(v, 4, 4096));
        assertEquals("请找别的村民吧", press(v, 10, 1));
        assertEquals(4000, money(player));
        assertTrue(player.m_21023_(ModeffectRegister.FRACTURE.get()));
        // Failed on day 4, refused on day 10 and accepted again on day 11, seven days later; the
        // new reservation takes 1000, leaving 3000.
        assertEquals("预约成功！3天后回来接受治疗", press(v, 11, 1));
        assertEquals(3000, money(player));
        // A cow gets the reply for not targeting a villager.
        assertEquals("❌ 请对准村民", press(spawn(EntityType.COW, 3, 3), 30, 1));
    }
}
