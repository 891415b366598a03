package com.example.reliefstation.villager.currency;

import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.trade.CurrencyOffer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class CurrencyOffers {
    private CurrencyOffers() {}

    /** 银行的 5 个报价，用钱买到各种硬币 */
    public static List<CurrencyOffer> bankOffers() {
        // A new list on every call, so callers may change it. Offer indices from the client map to
        // this order, so inserting or reordering shifts which coin an index buys.
        List<CurrencyOffer> list = new ArrayList<>();
        // Prices are 10, 50, 200, 500 and 2000 for one coin each.
        list.add(new CurrencyOffer(10,new ItemStack(ModItems.COPPER_COINS.get(), 1),999999,0));
        list.add(new CurrencyOffer(50,new ItemStack(ModItems.SLIVER_COINS.get(), 1),999999,0));
        list.add(new CurrencyOffer(200,new ItemStack(ModItems.SMALL_GOLD_COINS.get(), 1),999999,0));
        list.add(new CurrencyOffer(500,new ItemStack(ModItems.GOLD_COINS.get(), 1),999999,0));
        list.add(new CurrencyOffer(2000,new ItemStack(ModItems.BIG_GOLD_COINS.get(), 1),999999,0));

        return list;
    }
}
