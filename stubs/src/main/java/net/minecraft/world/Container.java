// Stand-in: Minecraft's container of item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack m_8020_(int slot);
    default ItemStack getItem(int slot) { return m_8020_(slot); }
}
