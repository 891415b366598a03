// Stand-in: Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext extends ModLoadingContext {
    private final IEventBus bus;

    public FMLJavaModLoadingContext(String modId, IEventBus bus) { super(modId); this.bus = bus; }
    /**
     * Casts whichever context was built last, where Forge returns the calling mod's own.
     */
    public static FMLJavaModLoadingContext get() { return (FMLJavaModLoadingContext) current; }
    public IEventBus getModEventBus() { return bus; }
}
