// Stand-in for Kawa 1.x (gnu.mapping.Values): only the members this screen calls.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    /** No value at all, what a procedure returns when it returns nothing. */
    public static final Values empty = new Values();

    public static void writeValues(final Object value, final Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
