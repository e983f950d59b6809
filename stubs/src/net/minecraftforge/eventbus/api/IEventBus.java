// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    /**
     * A HashMap, so call order is unspecified and priority unused; Forge calls listeners by
     * priority.
     */
    private final Map<Consumer<Event>, Class<?>> listeners = new HashMap<>();

    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.put(event -> consumer.accept((T) event), TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()));
    }

    public void register(Object target) {
        for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.put(event -> {
                    try { method.invoke(target, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                }, method.getParameterTypes()[0]);
            }
        }
    }

    public boolean post(Event event) {
        listeners.forEach((listener, type) -> { if (type.isInstance(event)) listener.accept(event); });
        return event.isCanceled();
    }
}
