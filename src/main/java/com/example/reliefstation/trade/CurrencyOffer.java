package com.example.reliefstation.trade;

import net.minecraft.world.item.ItemStack;

/**
 * One bank offer: pay price money for the result stack.
 */
public class CurrencyOffer {
    public final int price;
    public final ItemStack result;
    public final int maxUses;
    public final int uses;

    /**
     * Stores result as given, without a copy; uses and maxUses are not checked against each other.
     */
    public CurrencyOffer(int price, ItemStack result, int maxUses, int uses) {
        this.price = price;
        this.result = result;
        this.maxUses = maxUses;
        this.uses = uses;
    }
}
