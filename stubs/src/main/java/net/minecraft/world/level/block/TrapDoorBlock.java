// Stand-in: Minecraft's trapdoor block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class TrapDoorBlock extends Block {
    /**
     * The block set type is ignored here; Minecraft's trapdoor keeps it.
     */
    public TrapDoorBlock(Properties properties, BlockSetType type) { super(properties); }
}
