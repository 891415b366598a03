// Stand-in: Minecraft's SynchedEntityData: the entity's values by accessor (client and server share entities here).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> entityClass, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(); }

    public <T> void m_135372_(EntityDataAccessor<T> a, T v) { values.put(a, v); }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> a) { return (T) values.get(a); }
    /**
     * Stores the value even for an undefined accessor and notifies nothing, whereas Minecraft
     * requires a defined accessor and calls the entity's update hook on change.
     */
    public <T> void m_135381_(EntityDataAccessor<T> a, T v) { values.put(a, v); }
}
