// Stand-in: Minecraft/Forge default attributes per entity type (host put/get); vanilla mobs without their own get the generic set.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static final AttributeSupplier MOB = AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.ATTACK_DAMAGE).m_22265_();

    static {
        put(EntityType.PLAYER, AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_DAMAGE, 1).m_22265_());
        put(EntityType.VILLAGER, Villager.m_35503_().m_22265_());
    }

    public static void put(EntityType<?> type, AttributeSupplier s) { SUPPLIERS.put(type, s); }
    public static AttributeSupplier get(EntityType<?> type) { return SUPPLIERS.getOrDefault(type, MOB); }
}
