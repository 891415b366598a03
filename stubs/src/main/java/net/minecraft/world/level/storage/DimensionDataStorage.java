// Stand-in: Minecraft's DimensionDataStorage: <dir>/<name>.dat files, compound "data".
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path dir;

    public DimensionDataStorage(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        SavedData d = cache.get(name);
        if (d == null) {
            File f = file(name);
            try {
                d = f.exists() ? loader.apply(NbtIo.readCompressed(f).getCompound("data")) : factory.get();
            } catch (IOException e) {
                // A failed read throws here; Minecraft logs it and builds the data from the
                // factory instead.
                throw new UncheckedIOException(e);
            }
            cache.put(name, d);
        }
        return (T) d;
    }

    // Writes the dirty entries.
    public void save() {
        cache.forEach((name, d) -> {
            if (!d.isDirty()) return;
            CompoundTag root = new CompoundTag();
            root.put("data", d.m_7176_(new CompoundTag()));
            try {
                NbtIo.writeCompressed(root, file(name));
            } catch (IOException e) {
                // A failed write throws here and skips the remaining entries; Minecraft only logs
                // it.
                throw new UncheckedIOException(e);
            }
            d.setDirty(false);
        });
    }

    private File file(String name) { return dir.resolve(name + ".dat").toFile(); }
}
