// Stand-in: Minecraft's block loot sub provider: the tables a subclass makes, checked against its known blocks.
package net.minecraft.data.loot;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> tables = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        // The enabledFeatures argument is ignored here, whereas Minecraft skips blocks whose
        // features are not enabled.
        this.explosionResistant = explosionResistant;
    }

    protected abstract void m_245660_();

    protected abstract Iterable<Block> getKnownBlocks();

    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // Unlike Minecraft, which uses each block's own loot table id and skips blocks with no
        // loot table, the id here always comes from the registry name, so every known block needs
        // a table.
        for (Block b : getKnownBlocks()) {
            LootTable.Builder t = tables.remove(tableId(b));
            if (t == null) throw new IllegalStateException("Missing loot table '" + tableId(b) + "' for '" + id(b) + "'");
            output.accept(tableId(b), t);
        }
        if (!tables.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + tables.keySet());
    }

    private static ResourceLocation id(Block b) { return ForgeRegistries.BLOCKS.getKey(b); }

    private static ResourceLocation tableId(Block b) { return new ResourceLocation(id(b).m_135827_(), "blocks/" + id(b).m_135815_()); }

    private static JsonObject json(String s) { return JsonParser.parseString(s).getAsJsonObject(); }

    private static JsonObject hasProperty(Block b, String name, String value) {
        return json("{\"condition\":\"minecraft:block_state_property\",\"block\":\"" + id(b) + "\",\"properties\":{\"" + name + "\":\"" + value + "\"}}");
    }

    // One roll of the entry; the pool survives explosions only by chance unless the item is explosion resistant.
    private LootTable.Builder pool(Block b, LootPoolEntryContainer.Builder<?> entry) {
        LootPool.Builder p = LootPool.lootPool().add(entry);
        if (!explosionResistant.contains(b.asItem())) p.when(json("{\"condition\":\"minecraft:survives_explosion\"}"));
        return LootTable.m_79147_().withPool(p);
    }

    protected void m_245724_(Block block) { m_247577_(block, pool(block, LootItem.m_79579_(block))); }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) { m_247577_(block, factory.apply(block)); }

    protected void m_247577_(Block block, LootTable.Builder builder) { tables.put(tableId(block), builder); }

    // Two items for a double slab; explosions thin the drop instead of voiding it.
    protected LootTable.Builder m_247233_(Block block) {
        // Explosion decay applies here even to explosion-resistant items, whereas Minecraft leaves
        // it off for them.
        return LootTable.m_79147_().withPool(LootPool.lootPool().add(LootItem.m_79579_(block)
                .m_79078_(SetItemCountFunction.m_165412_(() -> new JsonPrimitive(2.0f)).when(hasProperty(block, "type", "double")))
                .m_79078_(() -> json("{\"function\":\"minecraft:explosion_decay\"}"))));
    }

    // Only the lower half of a door drops it.
    protected LootTable.Builder m_247398_(Block block) { return pool(block, LootItem.m_79579_(block).when(hasProperty(block, "half", "lower"))); }

    // The block itself when mined with silk touch, else the given entry.
    protected static LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> entry) {
        LootPoolEntryContainer.Builder alt = new LootPoolEntryContainer.Builder("minecraft:alternatives");
        LootTable.push(alt.json, "children", LootItem.m_79579_(block).when(json(
                "{\"condition\":\"minecraft:match_tool\",\"predicate\":{\"enchantments\":[{\"enchantment\":\"minecraft:silk_touch\",\"levels\":{\"min\":1}}]}}")).json);
        LootTable.push(alt.json, "children", entry.json);
        return LootTable.m_79147_().withPool(LootPool.lootPool().add(alt));
    }
}
