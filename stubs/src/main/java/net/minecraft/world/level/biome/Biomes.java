// Stand-in: Minecraft's biome keys (those the mod's template choice tells apart).
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains"), DESERT = key("desert"), SAVANNA = key("savanna"), SNOWY_PLAINS = key("snowy_plains");

    private static ResourceKey<Biome> key(String id) { return ResourceKey.create(Registries.BIOME, new ResourceLocation(id)); }
}
