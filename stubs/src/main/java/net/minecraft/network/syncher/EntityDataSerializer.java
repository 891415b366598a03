// Stand-in: Minecraft's EntityDataSerializer (values stay in memory; nothing is serialized).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
