// Stand-in for Forge's event bus: dispatches posted events to @SubscribeEvent methods and added listeners, by priority, honouring cancelling.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public final class BusBuilder {
    private BusBuilder() {
    }

    public static IEventBus builder() {
        return new Bus();
    }

    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> consumer) {
    }

    private static final class Bus implements IEventBus {
        private final List<Listener> listeners = new ArrayList<>();

        @Override
        public void register(Object target) {
            boolean statics = target instanceof Class<?>;
            Class<?> type = statics ? (Class<?>) target : target.getClass();
            for (Method method : type.getMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics || method.getParameterCount() != 1) {
                    continue;
                }
                Object receiver = statics ? null : target;
                add(new Listener(subscribe.priority(), subscribe.receiveCanceled(), method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(receiver, event);
                    } catch (ReflectiveOperationException e) {
                        Throwable cause = e.getCause() != null ? e.getCause() : e;
                        if (cause instanceof RuntimeException runtime) {
                            throw runtime;
                        }
                        throw new IllegalStateException(cause);
                    }
                }));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
            add(new Listener(priority, receiveCanceled, eventType, event -> consumer.accept((T) event)));
        }

        private synchronized void add(Listener listener) {
            listeners.add(listener);
            listeners.sort(Comparator.comparing(Listener::priority));
        }

        @Override
        public boolean post(Event event) {
            List<Listener> snapshot;
            synchronized (this) {
                snapshot = new ArrayList<>(listeners);
            }
            for (Listener listener : snapshot) {
                if (listener.type().isInstance(event) && (!event.isCanceled() || listener.receiveCanceled())) {
                    listener.consumer().accept(event);
                }
            }
            return event.isCanceled();
        }
    }
}
