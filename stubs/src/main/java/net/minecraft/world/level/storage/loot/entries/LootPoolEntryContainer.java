// Stand-in: Minecraft's loot pool entry; the builder builds its JSON.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class LootPoolEntryContainer {
    public static class Builder<T extends Builder<T>> {
        public final JsonObject json = new JsonObject();

        public Builder(String type) { json.addProperty("type", type); }

        public T when(JsonObject condition) {
            LootTable.push(json, "conditions", condition);
            return (T) this;
        }
    }
}
