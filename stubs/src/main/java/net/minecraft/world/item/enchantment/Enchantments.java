// Stand-in: Minecraft's vanilla enchantments.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44987_ = new Enchantment("enchantment.minecraft.fortune");
}
