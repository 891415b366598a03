/*
 * Registers three creative-mode tabs for this mod through one deferred register. Each tab is built
 * from a stack supplier, a literal text component and a callback that adds entries to the tab's
 * output, then finished by the last builder call. The referenced items and blocks are fetched with
 * get() only inside the suppliers and callbacks, so they are looked up when those run rather than
 * when this class loads. CREATIVE_MODE_TABS must be registered on the mod event bus for any tab to
 * exist.
 */
package com.example.reliefstation.ModCreative;

import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreatives {
    /**
     * Entries are keyed under the mod id, so the ids below become relief_station:tools,
     * relief_station:body and relief_station:blocks.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, ReliefStation.MODID);
    /**
     * The registry id is "tools" even though the field is MONEYS; the id, not the field name,
     * identifies this tab in the registry.
     */
    public static final RegistryObject<CreativeModeTab> MONEYS = CREATIVE_MODE_TABS.register("tools", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.BIG_GOLD_COINS.get()))
            .m_257941_(Component.m_130674_("ReliefStation_Moneys"))
            .m_257501_((parameters, output) ->
            {
                // Entries are added in call order, so reordering these lines reorders the tab's
                // contents.
                output.m_246326_(ModItems.GOLD_COINS.get());
                output.m_246326_(ModItems.SLIVER_COINS.get());
                output.m_246326_(ModItems.BIG_GOLD_COINS.get());
                output.m_246326_(ModItems.SMALL_GOLD_COINS.get());
                output.m_246326_(ModItems.COPPER_COINS.get());

                output.m_246326_(ModItems.ENHANCER.get());
                output.m_246326_(ModItems.HIGHLY_EFFECTIVE_ENHANCER.get());
                output.m_246326_(ModItems.WANDERING_VILLAGER_EGG.get());
            })
            .m_257652_());

    /**
     * Blocks and items are mixed here because the output takes any item-like value;
     * WANDERING_VILLAGER_GAO_DA is the one entry taken from ModItems rather than ModBlocks.
     */
    public static final RegistryObject<CreativeModeTab> BODYS = CREATIVE_MODE_TABS.register("body", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModBlocks.BODY.get()))
            .m_257941_(Component.m_130674_("ReliefStation_Body"))
            .m_257501_((parameters, output) ->
            {
                output.m_246326_(ModBlocks.BODY.get());
                output.m_246326_(ModBlocks.RIGHT_LEG.get());
                output.m_246326_(ModBlocks.HEAD.get());

                output.m_246326_(ModBlocks.LEFT_HAND.get());
                output.m_246326_(ModBlocks.RIGHT_HAND.get());
                output.m_246326_(ModBlocks.LEFT_LEG.get());

                output.m_246326_(ModItems.WANDERING_VILLAGER_GAO_DA.get());
                output.m_246326_(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get());
                output.m_246326_(ModBlocks.WANDERING_VILLAGER_HEAD.get());
                output.m_246326_(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get());
                output.m_246326_(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get());
                output.m_246326_(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get());
                output.m_246326_(ModBlocks.WANDERING_VILLAGER_BODY.get());
            })
            .m_257652_());

    /**
     * Built the same way as the other two tabs; its stack is made from CURRENCY_TABLE, which is
     * also its first entry.
     */
    public static final RegistryObject<CreativeModeTab> BLOCKS = CREATIVE_MODE_TABS.register("blocks", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModBlocks.CURRENCY_TABLE.get()))
            .m_257941_(Component.m_130674_("ReliefStation_blocks"))
            .m_257501_((parameters, output) ->
            {
                output.m_246326_(ModBlocks.CURRENCY_TABLE.get());
                output.m_246326_(ModBlocks.OPERATING_TABLE.get());
                output.m_246326_(ModBlocks.RELIEF_STATION.get());
            })
            .m_257652_());

}
