/*
 * On the mod event bus, attaches the attribute set built from WanderingVillager.m_35503_() to the
 * registered wandering villager type; the annotation subscribes the static method automatically.
 */
package com.example.reliefstation.entity;

import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.WANDERING_VILLAGER.get(),
                WanderingVillager.m_35503_().m_22265_());
    }
}
