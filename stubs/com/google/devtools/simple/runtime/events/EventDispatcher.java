// Stand-in for App Inventor's EventDispatcher, with only the members this app calls.
package com.google.devtools.simple.runtime.events;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Which form handles each component name's events. A component raises an event by its event name
 * alone: every registration for that event is handed to its form, which keeps only the component
 * bound under that name.
 */
public final class EventDispatcher {
    private static final HashMap<String, HashMap<String, HandlesEventDispatching>> registrations = new HashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        // One map serves every form, so a later form registering the same component name and event
        // replaces the earlier one; App Inventor keeps a registry per form and dispatches to the
        // component's own form.
        registrations.computeIfAbsent(eventName, event -> new HashMap<>()).put(componentName, form);
    }

    public static void unregisterEventForDelegation(String componentName, String eventName) {
        registrations.getOrDefault(eventName, new HashMap<>()).remove(componentName);
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    public static void dispatchEvent(Object component, String eventName, Object... args) {
        // A copy, as a form may unregister a name while the event is handed round.
        for (Map.Entry<String, HandlesEventDispatching> registration
                : new ArrayList<>(registrations.getOrDefault(eventName, new HashMap<>()).entrySet())) {
            registration.getValue().dispatchEvent(component, registration.getKey(), eventName, args);
        }
    }
}
