// Stand-in for Kawa 1.x (gnu.mapping.Procedure): only the members this screen calls.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/** Something that can be applied; the fixed-arity calls fall back on applyN. */
public abstract class Procedure {
    private final Map<Object, Object> properties = new HashMap<>();

    public Object apply0() throws Throwable {
        return applyN(new Object[0]);
    }

    public Object apply1(final Object a) throws Throwable {
        return applyN(new Object[] { a });
    }

    public Object apply2(final Object a, final Object b) throws Throwable {
        return applyN(new Object[] { a, b });
    }

    public Object apply3(final Object a, final Object b, final Object c) throws Throwable {
        return applyN(new Object[] { a, b, c });
    }

    public Object apply4(final Object a, final Object b, final Object c, final Object d) throws Throwable {
        return applyN(new Object[] { a, b, c, d });
    }

    /** Reached only when a subclass handles neither this count of arguments nor applyN. */
    public Object applyN(final Object[] args) throws Throwable {
        throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this);
    }

    public void setProperty(final Object key, final Object value) {
        this.properties.put(key, value);
    }
}
