// Stand-in for Kawa 1.x (kawa.lib.lists): only the members this screen calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    public static final Procedure car = new Cxr(0, true);
    public static final Procedure cdr = new Cxr(1, false);
    public static final Procedure cadr = new Cxr(1, true);
    public static final Procedure caddr = new Cxr(2, true);
    public static final Procedure cadddr = new Cxr(3, true);

    public static Pair cons(final Object car, final Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list with the elements of list in reverse order. */
    public static LList reverse(final LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }

    /** Takes the cdr a number of times, then the car if asked. */
    private static final class Cxr extends Procedure {
        private final int cdrs;
        private final boolean takeCar;

        Cxr(final int cdrs, final boolean takeCar) {
            this.cdrs = cdrs;
            this.takeCar = takeCar;
        }

        @Override
        public Object apply1(final Object list) {
            Object rest = list;
            for (int i = 0; i < this.cdrs; i++) {
                rest = ((Pair) rest).getCdr();
            }
            return this.takeCar ? ((Pair) rest).getCar() : rest;
        }
    }
}
