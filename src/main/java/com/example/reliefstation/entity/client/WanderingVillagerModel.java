/*
 * Points GeckoLib at the geometry, texture and animation files for the wandering villager, all
 * under the mod's namespace, with the same three paths returned for every instance.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WanderingVillagerModel extends GeoModel<WanderingVillager> {
    @Override
    public ResourceLocation getModelResource(WanderingVillager animatable) {
        return new ResourceLocation(ReliefStation.MODID, "geo/wandering_villager.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WanderingVillager animatable) {
        return new ResourceLocation(ReliefStation.MODID, "textures/entity/wandering_villager.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WanderingVillager animatable) {
        return new ResourceLocation(ReliefStation.MODID, "animations/wandering_villager.animation.json");
    }
}
