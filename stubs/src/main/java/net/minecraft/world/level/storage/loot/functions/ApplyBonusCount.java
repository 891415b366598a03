// Stand-in: Minecraft's apply_bonus loot function (ore drops formula); the id comes from "enchantment.<ns>.<path>".
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount {
    public static LootItemConditionalFunction.Builder<?> m_79915_(Enchantment enchantment) {
        LootItemConditionalFunction.Builder b = new LootItemConditionalFunction.Builder("minecraft:apply_bonus");
        // Strips "enchantment." (12 chars); Minecraft takes the registry key.
        b.json().addProperty("enchantment", enchantment.getDescriptionId().substring(12).replaceFirst("\\.", ":"));
        b.json().addProperty("formula", "minecraft:ore_drops");
        return b;
    }
}
