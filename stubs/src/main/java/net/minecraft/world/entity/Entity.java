// Stand-in: Minecraft's Entity: id, UUID, position, rotation, level, Forge data and capabilities.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger IDS = new AtomicInteger();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int tickCount, f_19797_;
    private final int id = IDS.incrementAndGet();
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private UUID uuid = UUID.randomUUID();
    private CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private float yRot, xRot;
    private boolean removed, shift;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        m_8097_();
        gatherCapabilities();
    }

    protected abstract void m_8097_();
    protected abstract void m_7380_(CompoundTag tag);
    protected abstract void m_7378_(CompoundTag tag);

    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public UUID getUUID() { return m_20148_(); }
    public void setUUID(UUID u) { uuid = u; }
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float r) { yRot = r; }
    public void m_146926_(float r) { xRot = r; }

    // Yaw 0 looks along +Z, positive pitch looks down.
    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /**
     * Every type uses 85% of its height here, while Minecraft overrides this for many mobs: a
     * player's eyes sit at 1.62, not 1.53.
     */
    public float getEyeHeight() { return type.getHeight() * 0.85f; }
    public Vec3 m_146892_() { return new Vec3(x, y + getEyeHeight(), z); }

    public AABB m_20191_() {
        double w = type.getWidth() / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public double m_20280_(Entity o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_20270_(Entity o) { return (float) Math.sqrt(m_20280_(o)); }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public void m_8119_() { f_19797_ = ++tickCount; }
    /**
     * Only records the sound in the level's list, ignoring volume and pitch; Minecraft plays it
     * through the level.
     */
    public void m_5496_(SoundEvent s, float volume, float pitch) { level.sounds.add(s); }
    public boolean m_20159_() { return false; }
    public boolean m_6144_() { return shift; }
    public void setShiftKeyDown(boolean b) { shift = b; }
    public boolean m_5833_() { return false; }
    public boolean isSpectator() { return m_5833_(); }
    public boolean m_6469_(DamageSource s, float amount) { return false; }
    public InteractionResult interact(Player p, InteractionHand h) { return InteractionResult.PASS; }

    /**
     * Position goes under X, Y and Z here, while Minecraft writes a Pos list plus UUID, motion and
     * rotation, none of which this stub saves.
     */
    public CompoundTag saveWithoutId(CompoundTag t) {
        t.putDouble("X", x);
        t.putDouble("Y", y);
        t.putDouble("Z", z);
        m_7380_(t);
        t.put("ForgeData", persistentData);
        CompoundTag caps = serializeCaps();
        if (caps != null) t.put("ForgeCaps", caps);
        return t;
    }

    public void load(CompoundTag t) {
        m_6034_(t.getDouble("X"), t.getDouble("Y"), t.getDouble("Z"));
        if (t.contains("ForgeData")) persistentData = t.getCompound("ForgeData");
        if (t.contains("ForgeCaps")) deserializeCaps(t.getCompound("ForgeCaps"));
        m_7378_(t);
    }
}
