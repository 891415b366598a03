// Stand-in: Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    private InteractionResult result = InteractionResult.PASS;

    PlayerInteractEvent(Player p, InteractionHand hand, BlockPos pos) { super(p); this.hand = hand; this.pos = pos; }
    public InteractionHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }
    public Level getLevel() { return getEntity().level(); }
    public InteractionResult getCancellationResult() { return result; }
    public void setCancellationResult(InteractionResult r) { result = r; }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        /**
         * getPos() gives null for an entity interaction here; Forge passes the target's block
         * position.
         */
        public EntityInteract(Player p, InteractionHand hand, Entity target) { super(p, hand, null); this.target = target; }
        public Entity getTarget() { return target; }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Takes a bare position instead of Forge's hit result, so there is no face and no useBlock
         * or useItem control.
         */
        public RightClickBlock(Player p, InteractionHand hand, BlockPos pos) { super(p, hand, pos); }
    }
}
