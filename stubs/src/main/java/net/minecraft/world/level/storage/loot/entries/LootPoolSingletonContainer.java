// Stand-in: Minecraft's single-result loot entry; its builder takes functions.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        public Builder(String type) { super(type); }

        public T m_79078_(LootItemFunction.Builder function) {
            LootTable.push(json, "functions", function.json());
            return (T) this;
        }
    }
}
