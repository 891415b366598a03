// Stand-in: Minecraft's loot pool (one roll); the builder builds its JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        public final JsonObject json = new JsonObject();

        Builder() {
            json.addProperty("rolls", 1.0);
            json.addProperty("bonus_rolls", 0.0);
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            LootTable.push(json, "entries", entry.json);
            return this;
        }

        public Builder when(JsonObject condition) {
            LootTable.push(json, "conditions", condition);
            return this;
        }
    }
}
