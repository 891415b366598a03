// Stand-in: Minecraft's enchantment (named by its description id, as no enchantment registry is stood in).
package net.minecraft.world.item.enchantment;

public record Enchantment(String getDescriptionId) {}
