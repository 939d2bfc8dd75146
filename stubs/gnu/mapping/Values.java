// Stand-in for Kawa's gnu.mapping.Values, with only the members this app calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; the empty one is what a procedure with nothing to return gives. */
public class Values {
    public static final Values empty = new Values();

    public static void writeValues(Object value, Consumer out) {
        // Kawa writes each of several values separately; this writes the object whole.
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
