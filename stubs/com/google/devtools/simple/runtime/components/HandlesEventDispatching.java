// Stand-in for App Inventor's HandlesEventDispatching, with only the members this app calls.
package com.google.devtools.simple.runtime.components;

/** A form: it runs its handler for an event raised by the component bound under that name. */
public interface HandlesEventDispatching {
    /**
     * Returns nothing here; App Inventor's interface declares a boolean result for whether a
     * handler ran.
     */
    void dispatchEvent(Object component, String componentName, String eventName, Object[] args);
}
