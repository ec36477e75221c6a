// Stand-in for Kawa 1.x (kawa.standard.Scheme): only the members this screen calls.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

import java.util.ArrayList;
import java.util.List;

public class Scheme extends Language {
    private static final Scheme INSTANCE = new Scheme();

    /** (apply procedure list): calls the procedure with the list's elements as its arguments. */
    public static final Procedure apply = new Procedure() {
        // Only (apply f list); Scheme's apply also takes arguments before the list.
        @Override
        public Object apply2(final Object procedure, final Object list) throws Throwable {
            final List<Object> args = new ArrayList<>();
            for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                args.add(((Pair) rest).getCar());
            }
            return ((Procedure) procedure).applyN(args.toArray());
        }
    };

    /** (procedure): calls it with no arguments. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object apply1(final Object procedure) throws Throwable {
            return ((Procedure) procedure).apply0();
        }
    };

    public static Scheme getInstance() {
        return INSTANCE;
    }
}
