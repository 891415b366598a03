// Stand-in: Minecraft's StructureTemplate: blocks by relative position (no entities in the stand-in's templates).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

    // Places every block at pos + its offset; an empty template places nothing and returns false.
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (settings.rotation != Rotation.NONE || settings.mirror != Mirror.NONE)
            throw new UnsupportedOperationException("stand-in places templates unrotated and unmirrored only");
        blocks.forEach((p, s) -> level.setBlock(pos.m_7918_(p.m_123341_(), p.m_123342_(), p.m_123343_()), s, flags));
        return !blocks.isEmpty();
    }
}
