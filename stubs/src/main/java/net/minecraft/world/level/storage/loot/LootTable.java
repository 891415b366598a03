// Stand-in: Minecraft's loot table; the builder builds the table's JSON (vanilla shape).
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

public class LootTable {
    public static Builder m_79147_() { return new Builder(); }

    // Appends e to the JSON array o[key], creating it.
    public static void push(JsonObject o, String key, JsonElement e) {
        if (!o.has(key)) o.add(key, new JsonArray());
        o.getAsJsonArray(key).add(e);
    }

    public static class Builder {
        public final JsonArray pools = new JsonArray();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.json);
            return this;
        }
    }
}
