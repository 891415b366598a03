// Stand-in: Minecraft's item loot entry.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        LootPoolSingletonContainer.Builder b = new LootPoolSingletonContainer.Builder("minecraft:item");
        b.json.addProperty("name", ForgeRegistries.ITEMS.getKey(item.asItem()).toString());
        return b;
    }
}
