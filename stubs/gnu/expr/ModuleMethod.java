// Stand-in for Kawa 1.x (gnu.expr.ModuleMethod): only the members this screen calls.
package gnu.expr;

import gnu.mapping.Procedure;

/** A procedure of a module: each call goes to the module with this method's selector. */
public class ModuleMethod extends Procedure {
    private final ModuleBody module;
    public final int selector;
    private final Object name;

    /**
     * numArgs is ignored in this stub, unlike Kawa, whose ModuleMethod keeps it as the method's
     * allowed argument count.
     */
    public ModuleMethod(final ModuleBody module, final int selector, final Object name, final int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    @Override
    public Object apply0() throws Throwable {
        return this.module.apply0(this);
    }

    @Override
    public Object apply1(final Object a) throws Throwable {
        return this.module.apply1(this, a);
    }

    @Override
    public Object apply2(final Object a, final Object b) throws Throwable {
        return this.module.apply2(this, a, b);
    }

    @Override
    public Object apply3(final Object a, final Object b, final Object c) throws Throwable {
        return this.module.apply3(this, a, b, c);
    }

    @Override
    public Object apply4(final Object a, final Object b, final Object c, final Object d) throws Throwable {
        return this.module.apply4(this, a, b, c, d);
    }

    @Override
    public Object applyN(final Object[] args) throws Throwable {
        switch (args.length) {
            case 0: return apply0();
            case 1: return apply1(args[0]);
            case 2: return apply2(args[0], args[1]);
            case 3: return apply3(args[0], args[1], args[2]);
            case 4: return apply4(args[0], args[1], args[2], args[3]);
            default: return this.module.applyN(this, args);
        }
    }

    @Override
    public String toString() {
        return "#<procedure " + this.name + ">";
    }
}
