// Stand-in: Minecraft's data generator: runs the providers added to it, in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { output = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    // Host: runs every provider; returns the files written.
    public List<Path> run() {
        CachedOutput out = new CachedOutput();
        for (DataProvider p : providers) p.run(out).join();
        return out.written;
    }
}
