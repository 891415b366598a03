// Stand-in: Minecraft's Villager: villager data (profession, saved by registry id) and its attributes.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Villager extends AbstractVillager implements VillagerDataHolder {
    private VillagerData data = new VillagerData(VillagerProfession.NONE);

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_35503_() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20).add(Attributes.MOVEMENT_SPEED, 0.5);
    }

    public VillagerData m_7141_() { return data; }
    public void m_34375_(VillagerData d) { data = d; }

    protected void m_7380_(CompoundTag t) {
        super.m_7380_(t);
        // Minecraft saves a VillagerData compound with type, profession and level; this stub
        // writes only the profession id under Profession.
        t.putString("Profession", ForgeRegistries.VILLAGER_PROFESSIONS.getKey(data.m_35571_()).toString());
    }

    protected void m_7378_(CompoundTag t) {
        super.m_7378_(t);
        if (t.contains("Profession")) data = new VillagerData(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation(t.getString("Profession"))));
    }
}
