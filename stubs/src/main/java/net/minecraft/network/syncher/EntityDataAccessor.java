// Stand-in: Minecraft's EntityDataAccessor (a key by identity).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {}
