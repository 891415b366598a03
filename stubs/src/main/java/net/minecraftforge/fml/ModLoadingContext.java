// Stand-in: Forge's ModLoadingContext.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    protected static ModLoadingContext current;
    private final String modId;

    /**
     * Each new context replaces the one static current context, so get() returns the latest built,
     * where Forge keeps one per thread.
     */
    protected ModLoadingContext(String modId) { this.modId = modId; current = this; }
    public static ModLoadingContext get() { return current; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { new ModConfig(type, spec, modId); }
}
