// Stand-in: Minecraft's screen-with-a-menu interface.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Minecraft's interface declares getMenu(), while this one declares nothing.
 */
public interface MenuAccess<T extends AbstractContainerMenu> {
}
