// Stand-in for Kawa 1.x (kawa.lib.strings): only the members this screen calls.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings extends ModuleBody {
    /** (string-append s ...): takes any number of strings and returns them joined. */
    public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

    public static FString stringAppend(final Object... args) {
        final StringBuilder joined = new StringBuilder();
        for (final Object arg : args) {
            joined.append(arg);
        }
        return new FString(joined.toString());
    }

    @Override
    public Object applyN(final ModuleMethod method, final Object[] args) {
        return stringAppend(args);
    }
}
