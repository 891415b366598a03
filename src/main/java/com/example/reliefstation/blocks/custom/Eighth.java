/*
 * A plain block with no behaviour beyond the properties it is given.
 */
package com.example.reliefstation.blocks.custom;

import net.minecraft.world.level.block.Block;

public class Eighth extends Block {
    public Eighth(Properties properties) {
        super(properties);
    }
}
