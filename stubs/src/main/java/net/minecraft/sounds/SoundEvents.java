// Stand-in: Minecraft's vanilla sound events used by the mod.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12494_ = of("ui.stonecutter.take_result"), f_12503_ = of("entity.villager.ambient"),
        f_12507_ = of("entity.villager.no"), f_12509_ = of("entity.villager.yes");

    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
