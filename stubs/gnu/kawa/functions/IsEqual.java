// Stand-in for Kawa 1.x (gnu.kawa.functions.IsEqual): only the members this screen calls.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
    /** Scheme equal?: strings are equal by their content. */
    public static boolean apply(final Object a, final Object b) {
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        // Pairs are equal only if identical here, unlike Kawa.
        return Objects.equals(a, b);
    }
}
