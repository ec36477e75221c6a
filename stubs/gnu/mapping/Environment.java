// Stand-in for Kawa 1.x (gnu.mapping.Environment): only the members this screen calls.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/** A named table of bindings; symbols are interned, so they are keys by identity. */
public class Environment {
    private final String name;
    private final Map<Symbol, Object> bindings = new HashMap<>();

    private Environment(final String name) {
        this.name = name;
    }

    public static Environment make(final String name) {
        return new Environment(name);
    }

    public synchronized void put(final Symbol symbol, final Object value) {
        this.bindings.put(symbol, value);
    }

    public synchronized boolean isBound(final Symbol symbol) {
        return this.bindings.containsKey(symbol);
    }

    /**
     * An unbound symbol gives null here; Kawa throws UnboundLocationException.
     */
    public synchronized Object get(final Symbol symbol) {
        return this.bindings.get(symbol);
    }

    @Override
    public String toString() {
        return "#<environment " + this.name + ">";
    }
}
