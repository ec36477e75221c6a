// Stand-in for Kawa 1.x (gnu.lists.Pair): only the members this screen calls.
package gnu.lists;

public class Pair extends LList {
    /**
     * car is final here, unlike Kawa's settable car.
     */
    private final Object car;
    Object cdr;

    Pair(final Object car, final Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public static Pair make(final Object car, final Object cdr) {
        return new Pair(car, cdr);
    }

    public Object getCar() {
        return this.car;
    }

    public Object getCdr() {
        return this.cdr;
    }
}
