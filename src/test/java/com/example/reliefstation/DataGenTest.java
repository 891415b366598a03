/*
 * Runs the data generator into the world folder and reads back every block loot table. It checks
 * which tables have pools, what each single entry drops and which entries carry extra functions or
 * conditions.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.DataRun;

class DataGenTest extends GameTest {
    // The data run writes 28 block loot tables: parts and gg_mother blocks drop themselves, the three work blocks nothing.
    @Test
    void blockLootTables() throws Exception {
        Path out = world.resolve("generated");
        DataRun.main(new String[] {out.toString()});
        Path dir = out.resolve("data/relief_station/loot_tables/blocks");
        List<Path> files;
        // try-with-resources closes the directory stream that Files.list opens.
        try (var s = Files.list(dir)) { files = s.toList(); }
        assertEquals(28, files.size());
        for (Path f : files) {
            String name = f.getFileName().toString().replace(".json", "");
            JsonObject t = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
            if (List.of("relief_station", "operating_table", "currency_table").contains(name)) {
                assertFalse(t.has("pools"), name);
                continue;
            }
            var pools = t.getAsJsonArray("pools");
            assertEquals(1, pools.size(), name);
            // The first entry of the single pool must name the block itself.
            JsonObject e = pools.get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
            assertEquals("relief_station:" + name, e.get("name").getAsString());
            String fn = String.valueOf(e.get("functions")), cond = String.valueOf(e.get("conditions"));
            // Of all tables, only gg_mother_slab may carry a count of 2 tied to its double type,
            // and only gg_mother_door a condition on the lower half.
            assertEquals(name.equals("gg_mother_slab"), fn.contains("\"count\":2.0") && fn.contains("\"type\":\"double\""), name);
            assertEquals(name.equals("gg_mother_door"), cond.contains("\"half\":\"lower\""), name);
        }
    }
}
