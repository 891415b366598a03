// Stand-in: Minecraft's block.
package net.minecraft.world.level.block;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition<Block, BlockState> stateDefinition;
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        // Every combination of the property values; the first one is the default state.
        List<Map<EnumProperty<?>, Enum<?>>> maps = List.of(Map.of());
        for (EnumProperty<?> p : stateProperties()) {
            List<Map<EnumProperty<?>, Enum<?>>> next = new ArrayList<>();
            for (Map<EnumProperty<?>, Enum<?>> m : maps)
                for (Enum<?> v : p.type().getEnumConstants()) {
                    Map<EnumProperty<?>, Enum<?>> n = new HashMap<>(m);
                    n.put(p, v);
                    next.add(n);
                }
            maps = next;
        }
        stateDefinition = new StateDefinition<>(ImmutableList.copyOf(maps.stream().map(m -> new BlockState(this, m)).toList()));
    }

    protected EnumProperty<?>[] stateProperties() { return new EnumProperty<?>[0]; }

    public BlockState m_49966_() { return stateDefinition.m_61056_().get(0); }
    public StateDefinition<Block, BlockState> m_49965_() { return stateDefinition; }

    public Item asItem() {
        if (item == null)
            for (Item i : ForgeRegistries.ITEMS.getValues())
                if (i instanceof BlockItem b && b.getBlock() == this) return item = i;
        return item == null ? Items.AIR : item;
    }
}
