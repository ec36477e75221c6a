// Stand-in for Kawa 1.x (gnu.lists.LList): only the members this screen calls.
package gnu.lists;

/** A Scheme list: Empty, or a Pair whose cdr is the rest of the list. */
public class LList {
    public static final LList Empty = new LList();

    public static Pair list2(final Object a, final Object b) {
        return new Pair(a, new Pair(b, Empty));
    }

    public static Pair list4(final Object a, final Object b, final Object c, final Object d) {
        return new Pair(a, new Pair(b, list2(c, d)));
    }

    /** The elements of array from offset on, as a list. */
    public static LList makeList(final Object[] array, final int offset) {
        LList list = Empty;
        for (int i = array.length - 1; i >= offset; i--) {
            list = new Pair(array[i], list);
        }
        return list;
    }

    /** Reverses the list by turning its own cdrs around; the old first pair ends it. */
    public static LList reverseInPlace(final Object list) {
        LList reversed = Empty;
        Object rest = list;
        while (rest != Empty) {
            final Pair pair = (Pair) rest;
            rest = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }
}
