// Stand-in: Minecraft's slab block, with its `type` property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> TYPE = EnumProperty.create("type", SlabType.class);

    public SlabBlock(Properties properties) { super(properties); }

    @Override protected EnumProperty<?>[] stateProperties() { return new EnumProperty<?>[] {TYPE}; }
}
