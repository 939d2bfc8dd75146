// Stand-in for Kawa's gnu.lists.Consumer, with only the members this app calls.
package gnu.lists;

/** Where written values go. */
public interface Consumer {
    void writeObject(Object value);
}
