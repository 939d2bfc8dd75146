// Stand-in for Kawa's gnu.mapping.Location, with only the members this app calls.
package gnu.mapping;

public class Location {
    private Object value;

    public static Location make(Symbol name) {
        return new Location();
    }

    /**
     * Unset gives null here; Kawa throws UnboundLocationException.
     */
    public Object get() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
