// Stand-in: Minecraft's entity renderer table; the host registers providers, then createAll() builds the renderers.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static void createAll() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        // Unlike Minecraft, a failing provider's exception is not wrapped to name its entity type.
        PROVIDERS.forEach((type, p) -> RENDERERS.put(type, p.create(context)));
    }

    public static EntityRenderer<?> get(EntityType<?> type) { return RENDERERS.get(type); }
}
