// Stand-in: Forge's ForgeRegistries (+ host get(key), creative tabs too).
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only these eight registries exist in this stub, far fewer than Forge's ForgeRegistries holds,
 * and get gives null for any other key.
 */
public class ForgeRegistries {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new HashMap<>();
    public static final ForgeRegistry<Block> BLOCKS = make(Registries.f_256747_);
    public static final ForgeRegistry<Item> ITEMS = make(Registries.f_256913_);
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = make(Registries.f_256929_);
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = make(Registries.f_256939_);
    public static final ForgeRegistry<PoiType> POI_TYPES = make(Registries.f_256805_);
    public static final ForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = make(Registries.f_256749_);
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = make(Registries.f_256798_);

    static { make(Registries.f_279569_); }

    private static <V> ForgeRegistry<V> make(ResourceKey<Registry<V>> key) {
        ForgeRegistry<V> r = new ForgeRegistry<>(key);
        ALL.put(key, r);
        return r;
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) { return (ForgeRegistry<V>) ALL.get(key); }
}
