// Stand-in: Minecraft's loot function that may carry conditions.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    public static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        private final JsonObject json = new JsonObject();

        public Builder(String function) { json.addProperty("function", function); }

        public T when(JsonObject condition) {
            LootTable.push(json, "conditions", condition);
            return (T) this;
        }

        public JsonObject json() { return json; }
    }
}
