// Stand-in: Forge's AttachCapabilitiesEvent.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T obj;
    public final Map<String, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T obj) { super(type); this.obj = obj; }
    public T getObject() { return obj; }
    /**
     * A repeated key silently replaces the earlier provider here, while Forge throws an
     * IllegalStateException for a duplicate capability key.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider cap) { caps.put(key.toString(), cap); }
}
