// Stand-in for Kawa 1.x (gnu.expr.Language): only the members this screen calls.
package gnu.expr;

public class Language {
    private static Language defaults;

    /** Makes lang the language that Scheme code runs under. */
    public static void setDefaults(final Language lang) {
        defaults = lang;
    }
}
