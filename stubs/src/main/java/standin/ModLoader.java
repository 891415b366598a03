// Stand-in: FML mod loading; runs once.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.*;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import static net.minecraft.core.registries.Registries.*;

public final class ModLoader {
    private static IEventBus bus;
    private static List<KeyMapping> keys;

    public static IEventBus modBus() { return bus; }
    public static List<KeyMapping> keyMappings() { return keys; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void load() {
        if (bus != null) return;
        Bootstrap.bootStrap();
        bus = new EventBus();
        try {
            URL url = ModLoader.class.getResource("/META-INF/mods.toml");
            // Only the first mod entry in mods.toml is read, where FML loads every entry.
            String id = TomlFormat.instance().createParser().parse(url).<List<Config>>get("mods").get(0).get("modId");
            URI u = url.toURI();
            if (u.getScheme().equals("jar")) try { FileSystems.newFileSystem(u, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
            Path root = Path.of(u).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            for (Path p : (Iterable<Path>) Files.walk(root)::iterator) {
                String n = root.relativize(p).toString();
                if (n.endsWith(".class") && !n.contains("-"))
                    classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.').replace('\\', '.'), false, ModLoader.class.getClassLoader()));
            }
            FMLJavaModLoadingContext ctx = new FMLJavaModLoadingContext(id, bus);
            for (Class<?> c : classes)
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id))
                    try { c.getConstructor(FMLJavaModLoadingContext.class).newInstance(ctx); } catch (NoSuchMethodException e) { c.getConstructor().newInstance(); }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                // Unlike FML, which checks the side it runs on, this stub always acts as the
                // client and skips subscribers whose value leaves out Dist.CLIENT.
                if (s != null && (s.modid().isEmpty() || s.modid().equals(id)) && Arrays.asList(s.value()).contains(Dist.CLIENT))
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        // FML fires RegisterEvent for every registry, but here only these eight get one, in this
        // order.
        for (ResourceKey k : List.of(f_256747_, f_256913_, f_256929_, f_256939_,
                f_256805_, f_256749_, f_256798_, f_279569_))
            bus.post(new RegisterEvent(k, ForgeRegistries.get(k)));
        bus.post(new RegisterCapabilitiesEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        bus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        setup(new FMLCommonSetupEvent());
        RegisterKeyMappingsEvent km = new RegisterKeyMappingsEvent();
        bus.post(km);
        keys = km.getMappings();
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRenderers.createAll();
        setup(new FMLClientSetupEvent());
        for (ResourceLocation tab : ForgeRegistries.get(f_279569_).getKeys())
            bus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(f_279569_, tab)));
    }

    /**
     * Listeners run in turn on this thread, whereas FML dispatches this event to mods in parallel.
     */
    private static void setup(ParallelDispatchEvent e) {
        bus.post(e);
        e.runWork();
    }
}
