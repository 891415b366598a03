// Stand-in: Minecraft's block.
package net.minecraft.world.level.block;

import com.google.common.collect.ImmutableList;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft, this stub gives each block exactly one state, and asItem searches the item
 * registry for its BlockItem.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition<Block, BlockState> stateDefinition;
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        stateDefinition = new StateDefinition<>(ImmutableList.of(new BlockState(this)));
    }

    public BlockState m_49966_() { return stateDefinition.m_61056_().get(0); }
    public StateDefinition<Block, BlockState> m_49965_() { return stateDefinition; }

    public Item asItem() {
        if (item == null)
            for (Item i : ForgeRegistries.ITEMS.getValues())
                if (i instanceof BlockItem b && b.getBlock() == this) return item = i;
        return item == null ? Items.AIR : item;
    }
}
