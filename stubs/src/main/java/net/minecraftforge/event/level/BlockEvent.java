// Stand-in: Forge's BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
    private final BlockState state;

    BlockEvent(BlockState state) { this.state = state; }
    public BlockState getState() { return state; }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;

        /**
         * Level and position are dropped, so there is no getLevel, no getPos and no experience to
         * drop, unlike Forge.
         */
        public BreakEvent(Level l, BlockPos pos, BlockState state, Player player) { super(state); this.player = player; }
        public Player getPlayer() { return player; }
    }
}
