/*
 * Builds the bank's fixed offer list: one each of five coin items, each priced at that coin
 * class's VALUE. A new list with new stacks is built on every call. The open-trade event and the
 * purchase packet both call it, so an index chosen on the client matches the server's list only
 * while this order stays the same.
 */
package com.example.reliefstation.villager.currency;

import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.items.custom.BigGoldCoins;
import com.example.reliefstation.items.custom.CopperCoins;
import com.example.reliefstation.items.custom.GoldCoins;
import com.example.reliefstation.items.custom.SliverCoins;
import com.example.reliefstation.items.custom.SmallGoidCoins;
import com.example.reliefstation.trade.CurrencyOffer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class CurrencyOffers {
    private CurrencyOffers() {}

    /** 银行的 5 个报价，用钱买到各种硬币 */
    public static List<CurrencyOffer> bankOffers() {
        // List order defines the offer indexes, with copper coins at 0 and big gold coins at 4.
        List<CurrencyOffer> list = new ArrayList<>();
        list.add(new CurrencyOffer(CopperCoins.VALUE,new ItemStack(ModItems.COPPER_COINS.get(), 1),999999,0));
        list.add(new CurrencyOffer(SliverCoins.VALUE,new ItemStack(ModItems.SLIVER_COINS.get(), 1),999999,0));
        list.add(new CurrencyOffer(SmallGoidCoins.VALUE,new ItemStack(ModItems.SMALL_GOLD_COINS.get(), 1),999999,0));
        list.add(new CurrencyOffer(GoldCoins.VALUE,new ItemStack(ModItems.GOLD_COINS.get(), 1),999999,0));
        list.add(new CurrencyOffer(BigGoldCoins.VALUE,new ItemStack(ModItems.BIG_GOLD_COINS.get(), 1),999999,0));

        return list;
    }
}
