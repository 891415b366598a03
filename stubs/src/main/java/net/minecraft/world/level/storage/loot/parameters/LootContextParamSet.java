// Stand-in: Minecraft's loot context parameter set, known here by its id (the table "type").
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String id) {}
