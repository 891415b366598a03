// Stand-in: Minecraft's StructureStart: one structure over one box.
package net.minecraft.world.level.levelgen.structure;

public class StructureStart {
    private final Structure structure;
    private final BoundingBox box;

    public StructureStart(Structure structure, BoundingBox box) { this.structure = structure; this.box = box; }

    public Structure getStructure() { return structure; }
    public BoundingBox m_73601_() { return box; }
    public boolean m_73603_() { return box != null; }
}
