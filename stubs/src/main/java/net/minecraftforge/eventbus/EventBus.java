// Stand-in: Forge's EventBus (@SubscribeEvent methods, typed consumers).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.jodah.typetools.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record L(Class<?> type, Type generic, Consumer<Event> call) {}
    private final List<L> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        Class<?> c = target instanceof Class<?> k ? k : target.getClass();
        for (Method m : c.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != (target instanceof Class)) continue;
            Type g = m.getGenericParameterTypes()[0] instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            listeners.add(new L(m.getParameterTypes()[0], g instanceof Class ? g : null, e -> {
                try { m.invoke(target, e); } catch (InvocationTargetException x) { throw EventBus.<RuntimeException>sneaky(x.getCause()); }
                catch (IllegalAccessException x) { throw new IllegalStateException(x); }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new L(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), null, e -> listener.accept((T) e)));
    }

    /**
     * Listeners run in registration order with no priorities, and once an event is canceled every
     * later listener is skipped; Forge orders by EventPriority and still calls listeners that
     * receive canceled events.
     */
    public boolean post(Event event) {
        for (L l : listeners)
            if (l.type.isInstance(event) && !event.isCanceled()
                    && (l.generic == null || event instanceof GenericEvent<?> g && g.getGenericType() == l.generic)) l.call.accept(event);
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X sneaky(Throwable t) throws X { throw (X) t; }
}
