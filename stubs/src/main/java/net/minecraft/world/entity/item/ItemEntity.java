// Stand-in: Minecraft's ItemEntity: a stack lying in the level with a pickup delay.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack s) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        item = s;
    }

    public ItemStack getItem() { return item; }
    public void m_32010_(int ticks) { pickupDelay = ticks; }

    protected void m_8097_() {}
    /**
     * Saves nothing here; Minecraft writes the stack, age and pickup delay into the tag.
     */
    protected void m_7380_(CompoundTag t) {}
    protected void m_7378_(CompoundTag t) {}
}
