// Stand-in for Kawa 1.x (gnu.mapping.SimpleSymbol): only the members this screen calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SimpleSymbol extends Symbol {
    private static final ConcurrentMap<String, SimpleSymbol> INTERNED = new ConcurrentHashMap<>();

    public SimpleSymbol(final String name) {
        super(name);
    }

    /** The one interned symbol of this name, so symbols of one name are one object. */
    public Object readResolve() {
        final SimpleSymbol interned = INTERNED.putIfAbsent(toString(), this);
        return interned == null ? this : interned;
    }
}
