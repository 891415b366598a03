// Stand-in: Minecraft's RegistryAccess: the world-gen registries, holding the five vanilla villages.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    private RegistryAccess() {
        Registry<Structure> s = new Registry<>(Registries.f_256944_);
        for (String v : new String[] {"plains", "desert", "savanna", "snowy", "taiga"}) s.register(new ResourceLocation("village_" + v), new Structure());
        registries.put(Registries.f_256944_, s);
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        // Any registry but structures, such as biomes, throws here, while Minecraft's full access
        // holds them.
        Registry<?> r = registries.get(key);
        if (r == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) r;
    }
}
