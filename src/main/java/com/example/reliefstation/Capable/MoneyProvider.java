/*
 * Each provider owns one MoneyImpl and a LazyOptional over it; getCapability hands that optional
 * out for MONEY_CAP and an empty one for any other capability. The balance is saved and restored
 * through a single int tag. The static handlers on the Forge bus create a fresh provider for each
 * player and copy the balance across entity clones, while the nested class registers the interface
 * on the mod bus.
 */
package com.example.reliefstation.Capable;

import com.example.reliefstation.ReliefStation;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Attaches the money capability to every player, saves it as "money" and carries it over to the
 * new player entity after death or a dimension change.
 */
@Mod.EventBusSubscriber(modid = ReliefStation.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MoneyProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Resolved through the capability token; it only becomes usable once Registration has
     * registered IMoney.
     */
    public static final Capability<IMoney> MONEY_CAP = CapabilityManager.get(new CapabilityToken<>() {});

    private final IMoney money = new MoneyImpl();
    private final LazyOptional<IMoney> optional = LazyOptional.of(() -> money);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == MONEY_CAP ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("money", money.getMoney());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Goes through setMoney, so a negative stored value loads as 0.
        money.setMoney(tag.m_128451_("money"));
    }

    @SubscribeEvent
    public static void onAttach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            // A new provider for each player, so no two players share a balance.
            event.addCapability(new ResourceLocation(ReliefStation.MODID, "money"), new MoneyProvider());
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        // The dead or left-behind entity's capabilities are invalidated, so without reviving them
        // getCapability would find nothing and the balance would be lost.
        original.reviveCaps();
        original.getCapability(MONEY_CAP).ifPresent(old ->
                event.getEntity().getCapability(MONEY_CAP).ifPresent(cap -> cap.setMoney(old.getMoney())));
        // Invalidated again once the copy is done.
        original.invalidateCaps();
    }

    @Mod.EventBusSubscriber(modid = ReliefStation.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Registration {
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            event.register(IMoney.class);
        }
    }
}
