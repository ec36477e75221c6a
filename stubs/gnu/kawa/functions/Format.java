// Stand-in for Kawa 1.x (gnu.kawa.functions.Format): only the members this screen calls.
package gnu.kawa.functions;

public class Format {
    /** args[0] is the format; each ~A in it takes the display form of the next argument. */
    public static String formatToString(final int column, final Object... args) {
        final String format = args[0].toString();
        final StringBuilder out = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            // Only ~A works here; Kawa's format knows many directives.
            if (format.regionMatches(true, i, "~A", 0, 2)) {
                out.append(args[next++]);
                i++;
            } else {
                out.append(format.charAt(i));
            }
        }
        return out.toString();
    }
}
