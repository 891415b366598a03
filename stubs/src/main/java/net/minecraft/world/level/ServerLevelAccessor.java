// Stand-in: Minecraft's ServerLevelAccessor, cut to what spawn rules and template placing call.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface ServerLevelAccessor {
    BlockState m_8055_(BlockPos pos);
    FluidState m_6425_(BlockPos pos);
    int m_45517_(LightLayer layer, BlockPos pos);
    boolean setBlock(BlockPos pos, BlockState state, int flags);
}
