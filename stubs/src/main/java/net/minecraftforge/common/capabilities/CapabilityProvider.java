// Stand-in: Forge's CapabilityProvider.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

@SuppressWarnings("unchecked")
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> base;
    private Map<String, ICapabilityProvider> caps = Map.of();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> base) { this.base = base; }

    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> e = new AttachCapabilitiesEvent<>(base, (B) this);
        MinecraftForge.EVENT_BUS.post(e);
        caps = e.caps;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (valid && r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    public CompoundTag serializeCaps() {
        CompoundTag t = new CompoundTag();
        caps.forEach((k, p) -> { if (p instanceof INBTSerializable s) t.put(k, s.serializeNBT()); });
        return t;
    }
    public void deserializeCaps(CompoundTag t) {
        caps.forEach((k, p) -> { if (p instanceof INBTSerializable s && t.contains(k)) s.deserializeNBT(t.get(k)); });
    }
    /**
     * Only the flag changes here; optionals already handed out stay present, whereas Forge's
     * invalidateCaps also runs those optionals' invalidation listeners.
     */
    public void invalidateCaps() { valid = false; }
    public void reviveCaps() { valid = true; }
}
