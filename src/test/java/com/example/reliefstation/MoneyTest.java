package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.items.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import standin.Session;

class MoneyTest extends GameTest {
    private CompoundTag modData(ServerPlayer p) {
        return p.getPersistentData().m_128469_("relief_station");
    }

    private ServerPlayer relog() {
        // Disconnecting through the connection and logging in again under the same name reloads
        // that player's data.
        player.f_8906_.m_9942_(Component.m_237113_("bye"));
        return join();
    }

    /** A first login pays 10000 with a welcome, the HUD shows it; later logins keep the balance or restore the backup. */
    @Test
    void accountIsOpenedKeptAndRestored() {
        join();
        assertEquals(10000, money(player));
        assertTrue(mc.chat.get(0).getString().contains("10000"));
        assertTrue(hud().contains("💰 Money: 10000"));

        setMoney(player, 7000);
        server.getPlayerList().m_11302_();
        relog();
        assertEquals(7000, money(player));
        assertEquals(7000, clientMoney());
        // The welcome from the first login is the only chat line, so the second login sent no
        // greeting.
        assertEquals(1, mc.chat.size(), "greeted once only");

        setMoney(player, 0);
        // A zero balance with a backup present restores the backup on login.
        modData(player).m_128405_("money_backup", 5000);
        relog();
        assertEquals(5000, money(player));
    }

    /** Each coin credits its value on use, says so, syncs and is used up; creative keeps it; the client credits nothing. */
    @Test
    void coinsAreSpentIntoTheBalance() {
        join();
        List<Item> coins = List.of(ModItems.COPPER_COINS.get(), ModItems.SLIVER_COINS.get(), ModItems.SMALL_GOLD_COINS.get(),
                ModItems.GOLD_COINS.get(), ModItems.BIG_GOLD_COINS.get());
        // Stacks of 2 are used, so one coin is left after each use, proving exactly one was spent.
        int[] values = {10, 50, 200, 500, 2000};
        int expected = 10000;
        for (int i = 0; i < coins.size(); i++) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(coins.get(i), 2));
            Session.useItem(player, InteractionHand.MAIN_HAND);
            expected += values[i];
            assertEquals(expected, money(player));
            assertEquals(expected, clientMoney());
            assertEquals("+ " + values[i] + " money", lastActionBar());
            assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        }
        player.setCreative(true);
        // In creative the last coin (big gold, 2000) still credits but stays in the hand. This
        // explains the +2000 below.
        Session.useItem(player, InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        // Used on the client: the coin stays and the balance gains nothing beyond the creative
        // credit above.
        mc.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GOLD_COINS.get()));
        Session.useItem(mc.f_91074_, InteractionHand.MAIN_HAND);
        assertEquals(expected + 2000, money(player));
        assertEquals(1, mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    /** Dying keeps 1000 plus the difficulty's share of the rest; the respawned player and the client keep that. */
    @Test
    void deathTakesItsPenalty() {
        join();
        setMoney(player, 3000);
        player.m_6469_(level.m_269111_().m_269264_(), 100);
        // 1000 is kept, plus 70% of the remaining 2000 (1400), giving 2400 at the starting
        // difficulty.
        assertEquals(2400, money(player));
        player = server.getPlayerList().respawn(player, false);
        assertEquals(2400, money(player));
        assertEquals(2400, clientMoney());

        level.setDifficulty(Difficulty.PEACEFUL);
        player.m_6469_(level.m_269111_().m_269264_(), 100);
        assertEquals(2400, money(player));

        level.setDifficulty(Difficulty.HARD);
        player = server.getPlayerList().respawn(player, false);
        // At 800, below the 1000 floor, death takes nothing even on hard.
        setMoney(player, 800);
        player.m_6469_(level.m_269111_().m_269264_(), 100);
        assertEquals(800, money(player));
    }

    /** The first recipe unlock only marks the player; each later one costs 100, never below 0; others are free. */
    @Test
    void recipesCostAFee() {
        join();
        // Only marks the player; the balance stays 10000.
        Session.award(player, "minecraft:recipes/misc/first");
        assertEquals(10000, money(player));
        Session.award(player, "minecraft:recipes/misc/second");
        assertEquals(9900, money(player));
        Session.award(player, "minecraft:story/mine_stone");
        assertEquals(9900, money(player));
        setMoney(player, 50);
        // 50 - 100 would go negative, so the balance stops at 0.
        Session.award(player, "minecraft:recipes/misc/third");
        assertEquals(0, money(player));
    }

    private void kill(EntityType<? extends LivingEntity> type) {
        spawn(type, 2, 2).m_6469_(level.m_269111_().playerAttack(player), 1000);
    }

    /** Killing a tagged mob costs by its tier, a reward-tier one pays, and the balance is backed up; an untagged one costs nothing. */
    @Test
    void killingTaggedMobsCosts() {
        join();
        // Chicken costs 10, villager 200, the wandering villager nothing, and a skeleton pays
        // 1000. The backup follows each change.
        kill(EntityType.CHICKEN);
        assertEquals(9990, money(player));
        kill(EntityType.VILLAGER);
        assertEquals(9790, money(player));
        assertEquals(9790, modData(player).m_128451_("money_backup"));
        kill(ModEntities.WANDERING_VILLAGER.get());
        assertEquals(9790, money(player));
        kill(EntityType.SKELETON);
        assertEquals(10790, money(player));
        assertEquals(10790, modData(player).m_128451_("money_backup"));
    }

    private void mine(Block block) {
        BlockPos pos = new BlockPos(3, level.surface, 3);
        // Flag 3 updates neighbours and sends the change to clients, as a real placement would.
        level.setBlock(pos, block.m_49966_(), 3);
        Session.breakBlock(player, pos);
    }

    /** Mining an epic ore costs 1000, a reward ore pays 1000, an untagged block changes nothing. */
    @Test
    void miningTaggedBlocksCostsOrPays() {
        join();
        mine(Blocks.DIAMOND_ORE);
        assertEquals(9000, money(player));
        mine(Blocks.EMERALD_ORE);
        assertEquals(10000, money(player));
        mine(Blocks.STONE);
        assertEquals(10000, money(player));
    }

    /** At 1000 or less the player is saved and disconnected on the next 100th tick; above it stays. */
    @Test
    void lowFundsDisconnect() {
        join();
        // 1001 is above the limit, so the player stays through a 100-tick check.
        setMoney(player, 1001);
        Session.tick(100);
        assertEquals(List.of(player), server.getPlayerList().getPlayers());

        setMoney(player, 1000);
        Session.tick(100);
        assertTrue(server.getPlayerList().getPlayers().isEmpty());
        assertEquals("资金少于安全值", mc.disconnectReason.getString());
        // Logging in again shows that 1000 was saved before the disconnect.
        assertEquals(1000, money(join()));
    }
}
