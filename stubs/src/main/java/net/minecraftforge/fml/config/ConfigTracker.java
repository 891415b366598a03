// Stand-in: Forge's ConfigTracker: <dir>/<modid>-<type>.toml via night-config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import standin.ModLoader;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    final List<ModConfig> configs = new ArrayList<>();

    public void loadConfigs(ModConfig.Type type, Path dir) {
        for (ModConfig c : configs) if (c.getType() == type) {
            Path f = dir.resolve(c.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
            // A missing file gives an empty config and nothing is written back, whereas Forge
            // creates the file filled with the spec's defaults.
            c.getSpec().acceptConfig(TomlFormat.instance().createParser().parse(f, FileNotFoundAction.READ_NOTHING));
            ModLoader.modBus().post(new ModConfigEvent.Loading(c));
        }
    }
}
