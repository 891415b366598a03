// Stand-in: Minecraft's loot function; a builder gives its JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    interface Builder {
        JsonObject json();
    }
}
