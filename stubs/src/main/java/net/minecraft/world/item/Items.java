// Stand-in: Minecraft's vanilla items, registered on class load (a BlockItem for every vanilla block).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = blockItems(), STONE = Blocks.STONE.asItem(), DIRT = Blocks.f_50493_.asItem(),
        GRASS_BLOCK = Blocks.GRASS_BLOCK.asItem(), IRON_INGOT = reg("iron_ingot", new Item(new Item.Properties()));

    private static Item blockItems() {
        Block air = Blocks.AIR; // loads the vanilla blocks first
        // Every vanilla block, air included, gets a plain BlockItem here; Minecraft gives air an
        // AirItem and some blocks no item.
        for (ResourceLocation id : ForgeRegistries.BLOCKS.getKeys())
            if (id.m_135827_().equals("minecraft")) reg(id.m_135815_(), new BlockItem(ForgeRegistries.BLOCKS.getValue(id), new Item.Properties()));
        return air.asItem();
    }

    private static Item reg(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
