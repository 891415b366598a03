// Stand-in: the host's entry points for a person, the start and the tests: start the integrated server, log in, tick, look, press keys, render.
package standin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public final class Session {
    private static MinecraftServer server;
    private static ServerPlayer clientPlayer;

    private Session() {}

    /** Loads the mod (once) and starts an integrated server in the world folder. */
    public static MinecraftServer start(Path worldDir) {
        ModLoader.load();
        server = new MinecraftServer(worldDir);
        server.start();
        return server;
    }

    /** The server player this process's client plays as, while the client is connected. */
    public static ServerPlayer clientServerPlayer() {
        return Minecraft.m_91087_().f_91074_ == null ? null : clientPlayer;
    }

    public static void connectClient(ServerPlayer player) {
        clientPlayer = player;
        Minecraft.m_91087_().connect(player);
    }

    public static ServerPlayer login(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return server.getPlayerList().login(name, uuid);
    }

    /** Runs whole game ticks: the server, then the client. */
    public static void tick(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
            Minecraft.m_91087_().tick();
        }
    }

    /** Turns the player to face the entity and makes it the client's crosshair target (null: it looks at nothing). */
    public static void lookAt(ServerPlayer player, Entity target) {
        if (target != null) {
            Vec3 d = target.m_20191_().m_82399_().m_82546_(player.m_146892_());
            player.m_146922_((float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90f);
            player.m_146926_((float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
        }
        if (player == clientPlayer) Minecraft.m_91087_().f_91077_ = target != null ? new EntityHitResult(target)
                : BlockHitResult.miss();
    }

    /** A key press as the player makes it: counted, then read on the next client tick. */
    public static void press(KeyMapping key) {
        key.click();
        Minecraft.m_91087_().tick();
    }

    public static GuiGraphics renderHud() { return Minecraft.m_91087_().renderHud(); }

    /** Using the item in hand, on the side the player lives on. */
    public static InteractionResultHolder<ItemStack> useItem(Player player, InteractionHand hand) {
        // Only the item's own method runs, with no cooldown check or RightClickItem event as in
        // the game.
        return player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand);
    }

    /** Right-clicking a block: the event first; true when a listener took the click (the block's own screen stays shut). */
    public static boolean useOn(Player player, BlockPos pos, InteractionHand hand) {
        // When no listener takes the click, nothing else happens; the block's own use never runs.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
    }

    /** Mining a block: the event first; the block turns to air unless a listener cancels it. */
    public static boolean breakBlock(ServerPlayer player, BlockPos pos) {
        Level level = player.m_9236_();
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player))) return false;
        // Sets air directly, so nothing drops, unlike mining in the game.
        return level.setBlock(pos, Blocks.AIR.m_49966_(), 3);
    }

    public static void award(ServerPlayer player, String advancement) {
        // Only the Forge event is posted; the advancement is not granted or saved.
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, new Advancement(new ResourceLocation(advancement))));
    }

    public static void stop() {
        server.stop();
        server = null;
        clientPlayer = null;
        Minecraft mc = Minecraft.m_91087_();
        mc.chat.clear();
        mc.actionBar.clear();
    }
}
