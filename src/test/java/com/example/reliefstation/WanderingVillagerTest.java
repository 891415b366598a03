/*
 * These tests cover the wandering villager. spawnRule tries one clear spot and three blocked ones.
 * The stealing tests check the steal distance, the cooldown, and the conditions that stop a theft.
 * Its own balance is shown on the HUD near the crosshair, and half of it goes to a killer.
 * Redeeming with the reserve key checks the balance, facing and distance rules, then removes the
 * villager, gives the gao_da item and starts a cooldown. Using gao_da on a block while sneaking
 * splits it into six part items. villager places one at (x, surface, 0.5) with a preset balance,
 * and count totals an item across the first 36 inventory slots.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.ModKey.ModKeyBindings;
import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.items.ModItems;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Session;

class WanderingVillagerTest extends GameTest {
    private WanderingVillager villager(double x, int money) {
        WanderingVillager v = spawn(ModEntities.WANDERING_VILLAGER.get(), x, 0.5);
        // The balance is set right after spawning so that each test starts from a known amount.
        v.setMoney(money);
        return v;
    }

    private int count(Item item) {
        int n = 0;
        // Adds up the sizes of the matching stacks, so several partial stacks of one item still
        // count as the whole total.
        for (int i = 0; i < 36; i++) if (player.m_150109_().m_8020_(i).m_150930_(item)) n += player.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    // Spawn rule: open-sky grass only; roof, water at the feet, a block at head height refuse.
    @Test
    void spawnRule() {
        // Applies the registered natural-spawn rule at a given spot.
        Predicate<BlockPos> spawns = p -> SpawnPlacements.checkSpawnRules(ModEntities.WANDERING_VILLAGER.get(), level, MobSpawnType.NATURAL, p, level.f_46441_);
        // The four spots are 5 blocks apart along x, so the block placed for one case does not
        // affect another.
        BlockPos a = new BlockPos(0, level.surface, 0), b = a.m_7918_(5, 0, 0), c = a.m_7918_(10, 0, 0), d = a.m_7918_(15, 0, 0);
        // The clear spot is checked before any blocks are placed.
        assertTrue(spawns.test(a));
        // Stone three blocks above b acts as a roof.
        level.setBlock(b.m_7918_(0, 3, 0), Blocks.STONE.m_49966_(), 3);
        level.setBlock(c, Blocks.WATER.m_49966_(), 3);
        // Stone at the spot given by m_7494_ from d.
        level.setBlock(d.m_7494_(), Blocks.STONE.m_49966_(), 3);
        assertFalse(spawns.test(b));
        assertFalse(spawns.test(c));
        assertFalse(spawns.test(d));
    }

    // Stealing: approach, 100 taken at 2.2 blocks, then the cooldown before the next.
    @Test
    void stealing() {
        join();
        setMoney(player, 5000);
        WanderingVillager v = villager(6.5, 0);
        // Starting 6.5 blocks away, the villager must come closer than 5.5 within 10 ticks.
        Session.tick(10);
        assertTrue(v.m_20270_(player) < 5.5);
        int t = 0;
        while (money(player) == 5000 && t++ < 200) Session.tick(1);
        assertTrue(v.m_20270_(player) <= 2.2);
        assertEquals(4900, money(player));
        // The 100 moves from the player to the villager, so the total of 5000 is unchanged.
        assertEquals(100, v.getMoney());
        Session.tick(590);
        // No second theft in the 590 ticks after the first.
        assertEquals(4900, money(player));
        Session.tick(100);
        // The second theft comes within the next 100 ticks, so the cooldown lies between 590 and
        // 690 ticks.
        assertEquals(4800, money(player));
        assertEquals(200, v.getMoney());
    }

    // A creative or spectator player, or rain (also mid-steal), is never robbed.
    @Test
    void stealingStoppers() {
        join();
        setMoney(player, 5000);
        // Placed 1.5 blocks away so that only the stoppers, not the distance, decide whether a
        // theft happens.
        WanderingVillager v = villager(1.5, 0);
        player.setCreative(true);
        Session.tick(100);
        player.setCreative(false);
        // Creative is turned off before spectator is turned on, so each mode is tested on its own.
        player.setSpectator(true);
        Session.tick(100);
        player.setSpectator(false);
        Session.tick(2);
        // A steal has started before the rain begins, so this checks that rain stops one in
        // progress.
        assertTrue(v.isStealing());
        level.setRaining(true);
        Session.tick(100);
        assertEquals(5000, money(player));
        assertEquals(0, v.getMoney());
    }

    // Its money: shown beside the crosshair within 8 blocks; a killer gets half.
    @Test
    void itsMoney() {
        join();
        setMoney(player, 5000);
        WanderingVillager v = villager(7.5, 300);
        Session.lookAt(player, v);
        // At 7.5 blocks the balance is within the 8-block range and is shown.
        assertTrue(hud().contains("Money: 300"));
        v.m_6034_(9.5, level.surface, 0.5);
        // At 9.5 blocks it is out of range and the text is gone.
        assertFalse(hud().contains("Money: 300"));
        v.m_6469_(level.m_269111_().playerAttack(player), 100);
        // Half of 300 is 150, and 5000 + 150 = 5150.
        assertEquals(5150, money(player));
        assertEquals(0, v.getMoney());
    }

    // Redeeming with H: refused at 1000+, facing away or beyond 6 blocks; else the item, removal, 20-tick cooldown.
    @Test
    void redeeming() {
        join();
        Item gaoDa = ModItems.WANDERING_VILLAGER_GAO_DA.get();
        WanderingVillager v = villager(4.5, 1000);
        Session.lookAt(player, v);
        Session.press(ModKeyBindings.RESERVE_KEY);
        // Exactly 1000 is refused.
        assertEquals("资金多于1000", lastActionBar());
        v.setMoney(999);
        // Turns 180 degrees from the current facing, so this press is made facing away.
        player.m_146922_(player.m_146908_() + 180);
        Session.press(ModKeyBindings.RESERVE_KEY);
        v.m_6034_(6.7, level.surface, 0.5);
        // Facing the villager again, but at 6.7 blocks, which is beyond 6.
        Session.lookAt(player, v);
        Session.press(ModKeyBindings.RESERVE_KEY);
        assertTrue(v.m_6084_());
        assertEquals(0, count(gaoDa));
        v.m_6034_(6.3, level.surface, 0.5);
        // Moving to 6.3 along the same line keeps the player facing it, so no new lookAt is
        // needed.
        Session.press(ModKeyBindings.RESERVE_KEY);
        assertFalse(v.m_6084_());
        // The villager is gone from the level entirely, not just marked dead.
        assertNull(level.m_6815_(v.m_19879_()));
        assertEquals(1, count(gaoDa));
        Session.tick(19);
        assertTrue(player.m_36335_().isOnCooldown(gaoDa));
        Session.tick(1);
        // The cooldown is still on after 19 ticks and off after 20.
        assertFalse(player.m_36335_().isOnCooldown(gaoDa));
    }

    // Stonecutter: sneak + gao_da gives the six parts (dropped when full), sound, particles; else nothing.
    @Test
    void stonecutter() {
        join();
        BlockPos pos = new BlockPos(2, level.surface, 0);
        // Places the block at pos that these uses target, the test's stonecutter.
        level.setBlock(pos, Blocks.f_50679_.m_49966_(), 3);
        // A stack of 3 so that using one leaves 2.
        ItemStack held = new ItemStack(ModItems.WANDERING_VILLAGER_GAO_DA.get(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        List<Item> parts = List.of(ModBlocks.WANDERING_VILLAGER_HEAD, ModBlocks.WANDERING_VILLAGER_BODY, ModBlocks.WANDERING_VILLAGER_LEFT_HAND,
                ModBlocks.WANDERING_VILLAGER_RIGHT_HAND, ModBlocks.WANDERING_VILLAGER_LEFT_LEG, ModBlocks.WANDERING_VILLAGER_RIGHT_LEG).stream().map(b -> b.get().asItem()).toList();
        // Without sneaking the use fails and nothing is taken.
        assertFalse(Session.useOn(player, pos, InteractionHand.MAIN_HAND));
        player.setShiftKeyDown(true);
        assertTrue(Session.useOn(player, pos, InteractionHand.MAIN_HAND));
        assertEquals(2, held.getCount());
        parts.forEach(i -> assertEquals(1, count(i)));
        assertTrue(level.sounds.contains(SoundEvents.f_12494_));
        // Exactly two particle entries come from one successful use.
        assertEquals(2, level.particles.size());
        // Slot 0 is left alone and slots 1 to 35 are filled with full stacks of stone, so nothing
        // can be added to the inventory.
        for (int i = 1; i < 36; i++) player.m_150109_().setItem(i, new ItemStack(Items.STONE, 64));
        Session.tick(10);
        assertTrue(Session.useOn(player, pos, InteractionHand.MAIN_HAND));
        // With the inventory full, the six parts drop as item entities in the same order as parts.
        assertEquals(parts, level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().m_41720_()).toList());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        // Even while sneaking, any other held item fails.
        assertFalse(Session.useOn(player, pos, InteractionHand.MAIN_HAND));
    }
}
