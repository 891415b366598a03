// Stand-in: Minecraft's StructureManager over the structure starts given as world-gen input.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    public final List<StructureStart> starts = new ArrayList<>();

    // Start of the structure whose box holds pos in x/z, else null.
    public StructureStart m_220494_(BlockPos pos, Structure structure) {
        for (StructureStart s : starts) {
            BoundingBox b = s.m_73601_();
            if (s.getStructure() == structure && pos.m_123341_() >= b.minX && pos.m_123341_() <= b.maxX
                    && pos.m_123343_() >= b.minZ && pos.m_123343_() <= b.maxZ) return s;
        }
        // Minecraft returns StructureStart.INVALID_START instead of null.
        return null;
    }

    // A start is one piece spanning its box.
    public StructureStart m_220524_(BlockPos pos, Structure structure) { return m_220494_(pos, structure); }
}
