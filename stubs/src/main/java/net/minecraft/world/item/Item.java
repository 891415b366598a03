// Stand-in: Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    final int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }

    public static class Properties {
        /**
         * Always 64 here, as Properties has no stacksTo; in Minecraft, items can set a smaller
         * stack size.
         */
        int maxStackSize = 64;

    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public String getDescriptionId() { return id("item", ForgeRegistries.ITEMS.getKey(this)); }

    static String id(String kind, ResourceLocation key) { return kind + "." + key.m_135827_() + "." + key.m_135815_().replace('/', '.'); }

    public Item asItem() { return this; }

    @Override public String toString() { return ForgeRegistries.ITEMS.getKey(this).m_135815_(); }
}
