// Stand-in: Minecraft's door block, with its `half` property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block {
    public static final EnumProperty<DoubleBlockHalf> HALF = EnumProperty.create("half", DoubleBlockHalf.class);

    public DoorBlock(Properties properties, BlockSetType type) { super(properties); }

    @Override protected EnumProperty<?>[] stateProperties() { return new EnumProperty<?>[] {HALF}; }
}
