// Stand-in: Minecraft's AttributeMap: one instance per attribute the entity's supplier gives.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier s) { s.values.forEach((a, v) -> instances.put(a, new AttributeInstance(a, v))); }

    public AttributeInstance getInstance(Attribute a) { return instances.get(a); }
}
