// Stand-in: Minecraft's player Inventory: slots 0-35 main (0-8 hotbar), 36-39 armor, 40 offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];
    public int selected;

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    public ItemStack m_8020_(int slot) { return items[slot]; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack s) { items[slot] = s; }

    // Fills equal stacks, then empty main slots; false (the stack keeps the rest) if not all fit.
    public boolean m_36054_(ItemStack s) {
        // Unlike Minecraft, the selected slot and offhand are not tried first.
        for (int i = 0; i < 36 && !s.isEmpty(); i++) {
            ItemStack o = items[i];
            if (!o.isEmpty() && ItemStack.isSameItemSameTags(o, s)) {
                int n = Math.min(s.getCount(), o.getMaxStackSize() - o.getCount());
                o.grow(n);
                s.m_41774_(n);
            }
        }
        for (int i = 0; i < 36 && !s.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                int n = Math.min(s.getCount(), s.getMaxStackSize());
                items[i] = s.m_41777_();
                items[i].setCount(n);
                s.m_41774_(n);
            }
        }
        return s.isEmpty();
    }
}
