// Stand-in: Minecraft's Player: name, inventory, abilities, cooldowns, open menu; ticks post PlayerTickEvent.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    public AbstractContainerMenu f_36096_;
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private boolean spectator;

    public Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        this.name = name;
    }

    public Component m_7755_() { return Component.m_237113_(name); }
    /**
     * Fixed at the standing value; in Minecraft, crouching and swimming give a lower eye height.
     */
    public float getEyeHeight() { return 1.62f; }
    public Inventory m_150109_() { return inventory; }
    public Inventory getInventory() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_5833_() { return spectator; }
    public void setSpectator(boolean b) { spectator = b; }
    public void setCreative(boolean b) { abilities.f_35937_ = abilities.mayfly = abilities.invulnerable = b; }
    public void m_5661_(Component message, boolean actionBar) {}

    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * Invulnerability stops every source here; Minecraft still lets sources that bypass
     * invulnerability, such as the void, through.
     */
    public boolean m_6469_(DamageSource s, float amount) { return !abilities.invulnerable && super.m_6469_(s, amount); }

    public ItemStack m_21120_(InteractionHand h) { return inventory.getItem(h == InteractionHand.MAIN_HAND ? inventory.selected : 40); }
    public void setItemInHand(InteractionHand h, ItemStack s) { inventory.setItem(h == InteractionHand.MAIN_HAND ? inventory.selected : 40, s); }
    public boolean m_36356_(ItemStack s) { return inventory.m_36054_(s); }

    /**
     * includeThrowerName is ignored and no throw velocity is set; Minecraft records the thrower
     * and tosses the item forward.
     */
    public ItemEntity m_36176_(ItemStack s, boolean includeThrowerName) {
        if (s.isEmpty()) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + getEyeHeight() - 0.3, m_20189_(), s);
        e.m_32010_(40);
        m_9236_().m_7967_(e);
        return e;
    }

    // Host: a melee hit with the ATTACK_DAMAGE attribute.
    public boolean attack(Entity target) {
        return target.m_6469_(m_9236_().m_269111_().playerAttack(this), (float) m_21051_(Attributes.ATTACK_DAMAGE).m_22135_());
    }

    // Host: right-click on an entity; PlayerInteractEvent.EntityInteract first, as Forge does.
    public InteractionResult interactOn(Entity target, InteractionHand h) {
        PlayerInteractEvent.EntityInteract e = new PlayerInteractEvent.EntityInteract(this, h, target);
        return MinecraftForge.EVENT_BUS.post(e) ? e.getCancellationResult() : target.interact(this, h);
    }
}
