// Stand-in: Minecraft's loot table provider: collects the sub providers' tables and writes them as JSON.
package net.minecraft.data.loot;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    public CompletableFuture<?> run(CachedOutput out) {
        Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry e : subProviders)
            e.provider().get().generate((id, b) -> {
                JsonObject t = new JsonObject();
                t.addProperty("type", e.paramSet().id());
                if (!b.pools.isEmpty()) t.add("pools", b.pools);
                t.addProperty("random_sequence", id.toString());
                if (tables.put(id, t) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        // Missing required ids throw at once, whereas Minecraft's provider gathers them with its
        // other validation problems and also checks each table against its parameter set, which
        // this stub skips.
        for (ResourceLocation id : requiredTables)
            if (!tables.containsKey(id)) throw new IllegalStateException("Missing built-in loot table: " + id);
        tables.forEach((id, t) -> out.writeIfNeeded(output.getOutputFolder()
                .resolve("data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json"), GSON.toJson(t)));
        // Writes happen synchronously, so the future is already done, unlike Minecraft's, which
        // completes only when every file has been saved.
        return CompletableFuture.completedFuture(null);
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
