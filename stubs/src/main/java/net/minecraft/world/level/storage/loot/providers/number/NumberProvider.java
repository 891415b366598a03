// Stand-in: Minecraft's loot number provider; gives its JSON.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement json();
}
