// Stand-in: Forge's CapabilityManager.
package net.minecraftforge.common.capabilities;

import java.util.*;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new HashMap<>();

    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(String type) { return (Capability<T>) CAPS.computeIfAbsent(type, t -> new Capability<>()); }
    public static <T> Capability<T> get(CapabilityToken<T> token) { return get(token.type()); }
}
