// Stand-in: Minecraft's set_count loot function.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider count) {
        LootItemConditionalFunction.Builder b = new LootItemConditionalFunction.Builder("minecraft:set_count");
        b.json().add("count", count.json());
        b.json().addProperty("add", false);
        return b;
    }
}
