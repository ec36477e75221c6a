// Stand-in for Kawa 1.x (gnu.mapping.Symbol): only the members this screen calls.
package gnu.mapping;

public class Symbol {
    private final String name;

    public Symbol(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
