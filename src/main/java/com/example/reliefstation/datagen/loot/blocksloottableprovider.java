/*
 * Builds the block loot tables for data generation. The method at 26 registers one table per
 * block, mostly through m_245724_ with only the block. A few blocks get an explicit LootTable
 * builder, and the slab and door get a builder lambda. getKnownBlocks hands the superclass every
 * entry of ModBlocks.BLOCKS, which is the set this provider is expected to cover. A block added to
 * ModBlocks.BLOCKS without a matching line here leaves that set uncovered.
 */
package com.example.reliefstation.datagen.loot;

import com.example.reliefstation.blocks.ModBlocks;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class blocksloottableprovider extends BlockLootSubProvider {
    /**
     * Passes an empty set and the flag set from FeatureFlags.f_244280_.m_247355_() to the
     * superclass.
     */
    public blocksloottableprovider(){
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_(){
        this.m_245724_(ModBlocks.BODY.get());
        this.m_245724_(ModBlocks.HEAD.get());
        this.m_245724_(ModBlocks.LEFT_HAND.get());
        this.m_245724_(ModBlocks.RIGHT_LEG.get());
        this.m_245724_(ModBlocks.RIGHT_HAND.get());
        this.m_245724_(ModBlocks.LEFT_LEG.get());
        // These three blocks get LootTable.m_79147_() directly through m_247577_ instead of
        // m_245724_, so their tables are built differently from the body-part blocks above.
        this.m_247577_(ModBlocks.RELIEF_STATION.get(), LootTable.m_79147_());
        this.m_247577_(ModBlocks.OPERATING_TABLE.get(), LootTable.m_79147_());
        this.m_247577_(ModBlocks.CURRENCY_TABLE.get(), LootTable.m_79147_());




        this.m_245724_(ModBlocks.GG_MOTHER_BLOCK.get());
        this.m_245724_(ModBlocks.GG_MOTHER_STAIR.get());
        // The lambda ignores its block argument and looks up the same registry entry again, so the
        // first argument and the lookup must name the same block.
        this.m_246481_(ModBlocks.GG_MOTHER_SLAB.get(), (block) -> {
            return this.m_247233_(ModBlocks.GG_MOTHER_SLAB.get());
        });
        this.m_245724_(ModBlocks.GG_MOTHER_BUTTON.get());
        this.m_245724_(ModBlocks.GG_MOTHER_PRESSUREPLATE.get());
        this.m_245724_(ModBlocks.GG_MOTHER_FENCE_GATE.get());
        this.m_245724_(ModBlocks.GG_MOTHER_FENCE.get());
        this.m_245724_(ModBlocks.GG_MOTHER_WALL.get());
        this.m_246481_(ModBlocks.GG_MOTHER_DOOR.get(), block -> {
            return this.m_247398_(ModBlocks.GG_MOTHER_DOOR.get());
        });
        this.m_245724_(ModBlocks.GG_MOTHER_TRAP_DOOR.get());
        this.m_245724_(ModBlocks.GG_MOTHER_VERTICAL_SLAB.get());
        this.m_245724_(ModBlocks.QUARTER_GG_MOTHER.get());
        this.m_245724_(ModBlocks.EIGHTH_GG_MOTHER.get());

        this.m_245724_(ModBlocks.WANDERING_VILLAGER_BODY.get());
        this.m_245724_(ModBlocks.WANDERING_VILLAGER_HEAD.get());
        this.m_245724_(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get());
        this.m_245724_(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get());
        this.m_245724_(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get());
        this.m_245724_(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get());

        }

    /**
     * Builds a table for blockObj whose entry drops itemObj in a count drawn uniformly from 2.0 to
     * 5.0, then adjusted by ApplyBonusCount for Enchantments.f_44987_. The order matters, because
     * the bonus acts on the count already set. get() is called on both registry objects, so both
     * must be registered when this runs.
     */
    protected LootTable.Builder createCopperOrelikeDrops(RegistryObject<Block> blockObj, RegistryObject<Item> itemObj) {
        return m_247502_(blockObj.get(),
                (LootItem.m_79579_(itemObj.get()).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F)))
                        .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks(){
            // Resolves each deferred entry with get(), so this is only valid once block
            // registration has run.
            return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)
                    .collect(Collectors.toList());
    }
}
