// Stand-in for Kawa 1.x (gnu.expr.ModuleBody): only the members this screen calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A compiled module: its ModuleMethods call back into applyK with their selector. A module
 * overrides the arities it has; the rest pass on to applyN, whose default reports wrong arguments.
 */
public abstract class ModuleBody {
    public Object apply0(final ModuleMethod method) throws Throwable {
        return applyN(method, new Object[0]);
    }

    public Object apply1(final ModuleMethod method, final Object a) throws Throwable {
        return applyN(method, new Object[] { a });
    }

    public Object apply2(final ModuleMethod method, final Object a, final Object b) throws Throwable {
        return applyN(method, new Object[] { a, b });
    }

    public Object apply3(final ModuleMethod method, final Object a, final Object b, final Object c) throws Throwable {
        return applyN(method, new Object[] { a, b, c });
    }

    public Object apply4(final ModuleMethod method, final Object a, final Object b, final Object c, final Object d) throws Throwable {
        return applyN(method, new Object[] { a, b, c, d });
    }

    public Object applyN(final ModuleMethod method, final Object[] args) throws Throwable {
        throw new IllegalArgumentException("wrong arguments (" + args.length + ") to " + method);
    }

    public int match0(final ModuleMethod method, final CallContext ctx) {
        return -1;
    }

    public int match1(final ModuleMethod method, final Object a, final CallContext ctx) {
        return -1;
    }

    public int match2(final ModuleMethod method, final Object a, final Object b, final CallContext ctx) {
        return -1;
    }

    public int match4(final ModuleMethod method, final Object a, final Object b, final Object c, final Object d, final CallContext ctx) {
        return -1;
    }

    /** Puts the saved consumer back, then rethrows th, if any, unchanged. */
    public static void runCleanup(final CallContext ctx, final Throwable th, final Consumer saved) {
        ctx.consumer = saved;
        if (th != null) {
            ModuleBody.<RuntimeException>rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
