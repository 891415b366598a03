// Stand-in: Minecraft's tag loading, reading data/<ns>/tags/<dir>/<path>.json from the classpath.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Tags {
    private static final Map<String, Set<ResourceLocation>> CACHE = new HashMap<>();

    private Tags() {}

    public static boolean has(TagKey<?> tag, ResourceLocation element) {
        return element != null && values(dir(tag.registry().location().getPath()), tag.location()).contains(element);
    }

    /**
     * Minecraft also pluralises fluid and game_event, but in this stub those, like every other
     * registry, use the plain registry path.
     */
    private static String dir(String registry) {
        return switch (registry) {
            case "block" -> "blocks";
            case "item" -> "items";
            case "entity_type" -> "entity_types";
            default -> registry;
        };
    }

    private static Set<ResourceLocation> values(String dir, ResourceLocation tag) {
        String file = "data/" + tag.getNamespace() + "/tags/" + dir + "/" + tag.getPath() + ".json";
        Set<ResourceLocation> cached = CACHE.get(file);
        if (cached != null) return cached;
        Set<ResourceLocation> values = new LinkedHashSet<>();
        CACHE.put(file, values);
        try {
            for (URL url : Collections.list(Tags.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // Object entries are always added, whereas Minecraft drops an entry marked
                        // required false whose element is missing.
                        String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (id.startsWith("#")) values.addAll(values(dir, new ResourceLocation(id.substring(1))));
                        else values.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return values;
    }
}
