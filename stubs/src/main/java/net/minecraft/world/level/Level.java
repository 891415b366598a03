// Stand-in: Minecraft's Level: a flat world (stone, grass on top, air above) with placed blocks and an entity store.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> OVERWORLD = f_46428_;
    public final boolean f_46443_, isClientSide;
    public final RandomSource f_46441_ = RandomSource.create(); // host: f_46441_.setSeed(seed)
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<Long, TreeMap<Integer, BlockState>> placed = new HashMap<>();
    private DamageSources damageSources;
    private Holder.Reference<Biome> biome = new Holder.Reference<>(Biomes.PLAINS, new Biome(0.8f));
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean raining, thundering;
    protected long dayTime;
    public int surface = 64;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        f_46443_ = isClientSide = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public boolean isClientSide() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public ResourceKey<Level> dimension() { return dimension; }
    public long m_46468_() { return dayTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long t) { dayTime = t; }
    public MinecraftServer m_7654_() { return null; }
    public MinecraftServer getServer() { return m_7654_(); }
    public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }

    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources(this);
        return damageSources;
    }

    public boolean m_7967_(Entity e) {
        // Always succeeds, replacing any entity with the same id; Forge's level posts
        // EntityJoinLevelEvent, which can stop the add.
        entities.put(e.m_19879_(), e);
        return true;
    }

    public Entity m_6815_(int id) { return entities.get(id); }
    public void removeEntity(Entity e) { entities.remove(e.m_19879_(), e); }
    public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }

    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    // maxDistance < 0: any distance; spectators are skipped.
    public Player m_45930_(Entity from, double maxDistance) {
        Player best = null;
        double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (Player p : players()) {
            double d = from.m_20280_(p);
            // With <=, a player exactly at maxDistance counts and a tie goes to the later player;
            // Minecraft uses strict < for both.
            if (!p.m_5833_() && d <= bestSq) { best = p; bestSq = d; }
        }
        return best;
    }

    private static long column(int x, int z) { return ChunkPos.asLong(x, z); }

    public BlockState m_8055_(BlockPos pos) {
        TreeMap<Integer, BlockState> col = placed.get(column(pos.m_123341_(), pos.m_123343_()));
        BlockState s = col == null ? null : col.get(pos.m_123342_());
        if (s != null) return s;
        int y = pos.m_123342_();
        return (y >= surface ? Blocks.AIR : y == surface - 1 ? Blocks.GRASS_BLOCK : Blocks.STONE).m_49966_();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // flags are ignored and true is returned even for an unchanged state; Minecraft uses the
        // flags for updates and returns false then.
        placed.computeIfAbsent(column(pos.m_123341_(), pos.m_123343_()), k -> new TreeMap<>()).put(pos.m_123342_(), state);
        return true;
    }

    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }

    // First air y above the highest non-air block of the column (all types alike in a flat world).
    public int m_6924_(Heightmap.Types type, int x, int z) {
        TreeMap<Integer, BlockState> col = placed.get(column(x, z));
        int y = col == null ? surface - 1 : Math.max(surface - 1, col.lastKey());
        while (y >= m_141937_() && m_8055_(new BlockPos(x, y, z)).m_60795_()) y--;
        return y + 1;
    }

    public int m_141937_() { return -64; }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        // Sky light is only 15 or 0 with no falloff, and block light is always 0, as no light
        // engine runs.
        return layer == LightLayer.SKY && m_6924_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_123341_(), pos.m_123343_()) <= pos.m_123342_() + 1 ? 15 : 0;
    }

    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    public void setBiome(ResourceKey<Biome> key, float temperature) { biome = new Holder.Reference<>(key, new Biome(temperature)); }
    public Difficulty m_46791_() { return difficulty; }
    public void setDifficulty(Difficulty d) { difficulty = d; }
    public boolean m_46471_() { return raining; }
    public boolean m_46470_() { return thundering; }
    public void setRaining(boolean b) { raining = b; }
    public void setThundering(boolean b) { thundering = b; }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
