// Stand-in: Minecraft's block state: a block plus its property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BlockState extends BlockBehaviour.BlockStateBase {
    private final Map<EnumProperty<?>, Enum<?>> values;

    public BlockState(Block block, Map<EnumProperty<?>, Enum<?>> values) {
        super(block);
        this.values = Map.copyOf(values);
    }

    public <T extends Enum<T>> T getValue(EnumProperty<T> p) {
        Enum<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("No property " + p.getName() + " on " + getBlock());
        return p.type().cast(v);
    }

}
