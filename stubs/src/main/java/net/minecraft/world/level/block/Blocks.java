// Stand-in: Minecraft's vanilla blocks that the mod, its tags and the host name, registered on class load.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each block here gets default properties, unlike Minecraft's vanilla blocks, which each carry
 * their own settings.
 */
public class Blocks {
    public static final Block AIR = reg("air"), STONE = reg("stone"), f_50493_ = reg("dirt"), GRASS_BLOCK = reg("grass_block"),
        WATER = reg("water"), f_50679_ = reg("stonecutter"), COAL_ORE = reg("coal_ore"), COPPER_ORE = reg("copper_ore"),
        IRON_ORE = reg("iron_ore"), GOLD_ORE = reg("gold_ore"), DIAMOND_ORE = reg("diamond_ore"), ANCIENT_DEBRIS = reg("ancient_debris"),
        EMERALD_ORE = reg("emerald_ore"), DEEPSLATE_EMERALD_ORE = reg("deepslate_emerald_ore");

    private static Block reg(String name) {
        Block b = new Block(BlockBehaviour.Properties.m_284310_());
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), b);
        return b;
    }
}
