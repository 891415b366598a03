// Stand-in: Minecraft's door block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DoorBlock extends Block {
    /**
     * The block set type is ignored here; Minecraft's door keeps it.
     */
    public DoorBlock(Properties properties, BlockSetType type) { super(properties); }
}
