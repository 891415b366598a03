// Stand-in: Minecraft's VillagerData (profession only).
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final VillagerProfession profession;

    public VillagerData(VillagerProfession profession) { this.profession = profession; }

    public VillagerProfession m_35571_() { return profession; }
    public VillagerData m_35565_(VillagerProfession p) { return new VillagerData(p); }
}
