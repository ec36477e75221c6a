// Stand-in for App Inventor's component runtime (EventDispatcher): only the members this screen,
// its components and the host call.
package com.google.appinventor.components.runtime;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Hands the events that components raise to the screens registered for them. */
public final class EventDispatcher {
    /** For each event name, the delegates registered for it and the component names of each. */
    private static final Map<String, Map<HandlesEventDispatching, Set<String>>> REGISTRY = new ConcurrentHashMap<>();

    private EventDispatcher() {
    }

    public static void registerEventForDelegation(final HandlesEventDispatching delegate, final String componentName, final String eventName) {
        componentNames(delegate, eventName).add(componentName);
    }

    public static void unregisterEventForDelegation(final HandlesEventDispatching delegate, final String componentName, final String eventName) {
        componentNames(delegate, eventName).remove(componentName);
    }

    private static Set<String> componentNames(final HandlesEventDispatching delegate, final String eventName) {
        return REGISTRY.computeIfAbsent(eventName, name -> new ConcurrentHashMap<>()).computeIfAbsent(delegate, key -> ConcurrentHashMap.newKeySet());
    }

    public static String makeFullEventName(final String componentName, final String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Offers the event to each delegate registered for it, under each component name registered
     * with it, until one handles it; then hands it to each delegate's generic handlers.
     */
    public static boolean dispatchEvent(final Component component, final String eventName, final Object... args) {
        System.out.println("event " + eventName + " from " + component.getClass().getSimpleName());
        final Map<HandlesEventDispatching, Set<String>> delegates = REGISTRY.getOrDefault(eventName, Map.of());
        boolean handled = false;
        for (final Map.Entry<HandlesEventDispatching, Set<String>> delegate : delegates.entrySet()) {
            for (final String componentName : delegate.getValue()) {
                handled = handled || delegate.getKey().dispatchEvent(component, componentName, eventName, args);
            }
        }
        for (final HandlesEventDispatching delegate : delegates.keySet()) {
            delegate.dispatchGenericEvent(component, eventName, !handled, args);
        }
        return handled;
    }
}
