// Stand-in for Kawa's gnu.mapping.ThreadLocation, with only the members this app calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** A location whose value is held per thread; there is one for each symbol. */
public class ThreadLocation extends Location {
    private static final ConcurrentHashMap<Symbol, ThreadLocation> instances = new ConcurrentHashMap<>();
    private final ThreadLocal<Object> value = new ThreadLocal<>();

    public static ThreadLocation getInstance(Symbol name, Object property) {
        return instances.computeIfAbsent(name, symbol -> new ThreadLocation());
    }

    @Override
    public Object get() {
        // A thread that never set a value gets null here; Kawa's falls back to a global value.
        return value.get();
    }

    @Override
    public void set(Object newValue) {
        value.set(newValue);
    }
}
