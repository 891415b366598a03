// Stand-in: Minecraft's VillagerDataHolder.
package net.minecraft.world.entity.npc;

public interface VillagerDataHolder {
    VillagerData m_7141_();
    void m_34375_(VillagerData data);
}
