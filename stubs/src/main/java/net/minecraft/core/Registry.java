// Stand-in: Minecraft's Registry: holders by id, tags from data/<ns>/tags/<registry>/<tag>.json (standin.Tags).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import standin.Tags;

public class Registry<T> {
    private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public T register(ResourceLocation id, T value) {
        entries.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
        return value;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> h = entries.get(id);
        return h == null ? null : h.value();
    }

    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        List<Holder<T>> members = new ArrayList<>();
        entries.forEach((id, h) -> { if (Tags.has(tag, id)) members.add(h); });
        // This is never empty, even for a tag with no members, whereas Minecraft gives an empty
        // Optional for a tag it has not loaded.
        return Optional.of(new HolderSet.Named<>(members));
    }
}
