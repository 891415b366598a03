// Stand-in: Minecraft's StructureTemplateManager, reading data/<ns>/structures/<path>.nbt (gzip NBT) from the classpath.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplateManager {
    public final Map<ResourceLocation, StructureTemplate> cache = new HashMap<>(); // host: the templates asked for so far

    // Never null: a missing file gives an empty template.
    public StructureTemplate m_230359_(ResourceLocation id) { return cache.computeIfAbsent(id, StructureTemplateManager::read); }

    // Palette properties are not applied: each block takes its default state.
    private static StructureTemplate read(ResourceLocation id) {
        StructureTemplate t = new StructureTemplate();
        // Only the classpath is searched here; Minecraft also looks in the world's generated
        // structures folder and in data packs.
        String file = "data/" + id.getNamespace() + "/structures/" + id.getPath() + ".nbt";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return t;
            CompoundBinaryTag nbt = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
            // Only a single "palette" list is read; Minecraft also accepts a "palettes" list of
            // alternatives.
            ListBinaryTag palette = nbt.getList("palette");
            for (BinaryTag b : nbt.getList("blocks")) {
                CompoundBinaryTag c = (CompoundBinaryTag) b;
                ListBinaryTag p = c.getList("pos");
                String name = palette.getCompound(c.getInt("state")).getString("Name");
                t.blocks.put(new BlockPos(p.getInt(0), p.getInt(1), p.getInt(2)),
                        ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)).m_49966_());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(file, e);
        }
        return t;
    }
}
