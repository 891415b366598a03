// Stand-in: Minecraft's data generator output sink; writes each file and lists what it wrote.
package net.minecraft.data;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class CachedOutput {
    public final List<Path> written = new ArrayList<>();

    /**
     * Always writes here; Minecraft skips unchanged files.
     */
    public void writeIfNeeded(Path path, String content) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        written.add(path);
    }
}
