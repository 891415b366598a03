/*
 * A plain block with no behaviour beyond the properties it is given.
 */
package com.example.reliefstation.blocks.custom;

import net.minecraft.world.level.block.Block;

public class HeadBlock extends Block {
    public HeadBlock(Properties properties) {
        super(properties);
    }
}
