// Stand-in: Minecraft's block behaviour base, its properties and its state base.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Tags;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}

    // Nothing in the stand-in mines by hardness or explodes, so the values are not kept.
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
    }

    public abstract static class BlockStateBase {
        private final Block block;

        protected BlockStateBase(Block block) { this.block = block; }

        public Block m_60734_() { return block; }
        public Block getBlock() { return m_60734_(); }
        public boolean m_60713_(Block b) { return block == b; }
        public boolean m_204336_(TagKey<Block> tag) { return Tags.has(tag, ForgeRegistries.BLOCKS.getKey(block)); }
        public boolean is(TagKey<Block> tag) { return m_204336_(tag); }
        public boolean m_60795_() { return block == Blocks.AIR; }
        // Solid: anything but air and fluid.
        public boolean m_280296_() { return !m_60795_() && getFluidState().m_76178_(); }
        public FluidState getFluidState() { return (block == Blocks.WATER ? Fluids.WATER : Fluids.EMPTY).defaultFluidState(); }
    }
}
