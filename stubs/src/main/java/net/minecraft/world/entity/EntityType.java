// Stand-in: Minecraft's EntityType with its Builder; the vanilla types the mod and its tags name register themselves as minecraft:<name>.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = reg("player", Builder.<Player>of((t, l) -> null, MobCategory.MISC).m_20699_(0.6f, 1.8f));
    public static final EntityType<ItemEntity> ITEM = reg("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f));
    public static final EntityType<Villager> VILLAGER = reg("villager", Builder.of(Villager::new, MobCategory.MISC).m_20699_(0.6f, 1.95f));
    public static final EntityType<PathfinderMob> WANDERING_TRADER = mob("wandering_trader", MobCategory.CREATURE, 0.6f, 1.95f),
            CHICKEN = mob("chicken", MobCategory.CREATURE, 0.4f, 0.7f), COW = mob("cow", MobCategory.CREATURE, 0.9f, 1.4f),
            PIG = mob("pig", MobCategory.CREATURE, 0.9f, 0.9f), SHEEP = mob("sheep", MobCategory.CREATURE, 0.9f, 1.3f),
            HORSE = mob("horse", MobCategory.CREATURE, 1.4f, 1.6f), WOLF = mob("wolf", MobCategory.CREATURE, 0.6f, 0.85f),
            IRON_GOLEM = mob("iron_golem", MobCategory.MISC, 1.4f, 2.7f), ZOMBIE = mob("zombie", MobCategory.MONSTER, 0.6f, 1.95f),
            SKELETON = mob("skeleton", MobCategory.MONSTER, 0.6f, 1.99f), CREEPER = mob("creeper", MobCategory.MONSTER, 0.6f, 1.7f),
            SPIDER = mob("spider", MobCategory.MONSTER, 1.4f, 0.9f), ENDER_DRAGON = mob("ender_dragon", MobCategory.MONSTER, 16f, 8f),
            WITHER = mob("wither", MobCategory.MONSTER, 0.9f, 3.5f);

    private final EntityFactory<T> factory;
    private final float width, height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> reg(String name, Builder<T> b) {
        EntityType<T> t = b.m_20712_(name);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), t);
        return t;
    }

    private static EntityType<PathfinderMob> mob(String name, MobCategory c, float w, float h) {
        return reg(name, Builder.of(PathfinderMob::new, c).m_20699_(w, h));
    }

    public T m_20615_(Level level) { return factory.create(this, level); }
    /**
     * Membership is looked up by registry name in standin.Tags, not through the type's registry
     * holder as in Minecraft.
     */
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return standin.Tags.has(tag, ForgeRegistries.ENTITY_TYPES.getKey(this)); }
    public boolean is(TagKey<EntityType<?>> tag) { return m_204039_(tag); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f, height = 1.8f;

        // The category is not kept: the stand-in spawns nothing by category.
        private Builder(EntityFactory<T> f, MobCategory c) { factory = f; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f, c); }
        static <T extends Entity> Builder<T> of(EntityFactory<T> f, MobCategory c) { return m_20704_(f, c); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        /**
         * Tracking range and update interval are ignored here, while Minecraft stores both on the
         * type.
         */
        public Builder<T> m_20702_(int chunks) { return this; }
        public Builder<T> m_20717_(int ticks) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
