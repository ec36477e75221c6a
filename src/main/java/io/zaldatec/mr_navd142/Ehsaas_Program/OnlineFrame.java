/*
 * Routes calls on Online's ModuleMethod objects back to Java methods of one Online form. Each
 * matchN method checks the argument types for a selector, then stores the arguments, the procedure
 * and pc in the CallContext and returns 0, or returns a negative code on a type failure. Each
 * applyN method switches on the selector given in Online's constructor and invokes the matching
 * method. Selectors not handled here fall through to ModuleBody, and the form field is shared by
 * every ModuleMethod built on this frame.
 */
package io.zaldatec.mr_navd142.Ehsaas_Program;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class OnlineFrame extends ModuleBody {
    /**
     * The form that every selector calls into; Online's constructor sets it right after creating
     * this frame.
     */
    Online form;

    /**
     * Four-argument selectors: 9 addToComponents, 14 dispatchEvent, 15 dispatchGenericEvent.
     * Methods without a result give Values.empty, and a boolean result becomes Boolean.TRUE or
     * Boolean.FALSE for Scheme callers.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) {
        try {
            switch (moduleMethod.selector) {
                case 9: {
                    this.form.addToComponents(o, o2, o3, o4);
                    return Values.empty;
                }
                case 14: {
                    // The casts rely on the instanceof checks made in match4 for selector 14.
                    return this.form.dispatchEvent((Component)o, (String)o2, (String)o3, (Object[])o4) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    // The flag is not type-checked in match4, so any value other than
                    // Boolean.FALSE counts as true.
                    this.form.dispatchGenericEvent((Component)o, (String)o2, o3 != Boolean.FALSE, (Object[])o4);
                    return Values.empty;
                }
                default: {
                    return super.apply4(moduleMethod, o, o2, o3, o4);
                }
            }
        }
        catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * On success, stores the four arguments and the procedure, sets pc to 4 and returns 0; in each
     * match method, pc equals the number of arguments.
     */
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
        switch (moduleMethod.selector) {
            // addToComponents takes plain Objects, so selector 9 accepts any arguments.
            case 9: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.value3 = o3;
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 14: {
                // Arguments are checked in order, and the first failing one decides the code
                // returned, though arguments checked before it may already be stored.
                if (!(o instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = o;
                if (!(o2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = o2;
                if (!(o3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = o3;
                if (!(o4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 15: {
                if (!(o instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = o;
                if (!(o2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = o2;
                // The boolean flag is stored unchecked; apply4 converts it by comparing with
                // Boolean.FALSE.
                callContext.value3 = o3;
                if (!(o4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
        }
        return super.match4(moduleMethod, o, o2, o3, o4, callContext);
    }
    
    /**
     * Two-argument selectors: 3 and 7 bind in the form and global environments, 4 looks up with an
     * explicit default, 8 and 10 queue events and globals, and 16 looks up a handler.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) {
        try {
            switch (moduleMethod.selector) {
                case 3: {
                    this.form.addToFormEnvironment((Symbol)o, o2);
                    return Values.empty;
                }
                case 4: {
                    // Selector 4 also appears in apply1; the number of arguments decides which
                    // lookupInFormEnvironment overload runs.
                    return this.form.lookupInFormEnvironment((Symbol)o, o2);
                }
                case 7: {
                    this.form.addToGlobalVarEnvironment((Symbol)o, o2);
                    return Values.empty;
                }
                case 8: {
                    this.form.addToEvents(o, o2);
                    return Values.empty;
                }
                case 10: {
                    this.form.addToGlobalVars(o, o2);
                    return Values.empty;
                }
                case 16: {
                    return this.form.lookupHandler(o, o2);
                }
                default: {
                    return super.apply2(moduleMethod, o, o2);
                }
            }
        }
        catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Only selectors 3, 4 and 7 check that the first argument is a Symbol, matching the casts in
     * apply2; selectors 8, 10 and 16 accept anything.
     */
    @Override
    public int match2(final ModuleMethod moduleMethod, final Object o, final Object o2, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 4: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 7: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 8: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 10: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 16: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            default: {
                return super.match2(moduleMethod, o, o2, callContext);
            }
        }
    }
    
    /**
     * Zero-argument selectors: 17 null value, 18 $define, 19 formInit, 20 and 21 screen handlers,
     * 22 to 35 component property thunks (even for REPL, odd otherwise), 36 Clock1 timer handler.
     * Unlike the other apply methods, this one lets throwables propagate as declared rather than
     * rethrowing them.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17: {
                return Online.nullValue();
            }
            case 18: {
                this.form.$define();
                return Values.empty;
            }
            case 19: {
                return Online.formInit();
            }
            case 20: {
                return this.form.Online$Initialize();
            }
            case 21: {
                return this.form.Online$BackPressed();
            }
            case 22: {
                return Online.horizontalArrangement1Repl();
            }
            case 23: {
                return Online.horizontalArrangement1Init();
            }
            case 24: {
                return Online.facebookBanner2Repl();
            }
            case 25: {
                return Online.facebookBanner2Init();
            }
            case 26: {
                return Online.verticalArrangement1Repl();
            }
            case 27: {
                return Online.verticalArrangement1Init();
            }
            case 28: {
                return Online.webViewer1Repl();
            }
            case 29: {
                return Online.webViewer1Init();
            }
            case 30: {
                return Online.facebookBanner1Repl();
            }
            case 31: {
                return Online.facebookBanner1Init();
            }
            case 32: {
                return Online.facebookInterstitial1Repl();
            }
            case 33: {
                return Online.facebookInterstitial1Init();
            }
            case 34: {
                return Online.clock1Repl();
            }
            case 35: {
                return Online.clock1Init();
            }
            case 36: {
                return this.form.Clock1$Timer();
            }
            default: {
                return super.apply0(moduleMethod);
            }
        }
    }
    
    /**
     * Selectors 17 to 36 take no arguments, so only the procedure and pc 0 are stored.
     */
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            default: {
                return super.match0(moduleMethod, callContext);
            }
        }
    }
    
    /**
     * One-argument selectors: 1 getSimpleName, 2 androidLogForm, 4 lookup with the Boolean.FALSE
     * default, 6 isBound returned as a Scheme boolean, 11 queue deferred work, 12 send an error,
     * 13 processException.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object o) {
        try {
            switch (moduleMethod.selector) {
                case 1: {
                    return this.form.getSimpleName(o);
                }
                case 2: {
                    this.form.androidLogForm(o);
                    return Values.empty;
                }
                case 4: {
                    return this.form.lookupInFormEnvironment((Symbol)o);
                }
                case 13: {
                    this.form.processException(o);
                    return Values.empty;
                }
                case 6: {
                    return this.form.isBoundInFormEnvironment((Symbol)o) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11: {
                    this.form.addToFormDoAfterCreation(o);
                    return Values.empty;
                }
                case 12: {
                    this.form.sendError(o);
                    return Values.empty;
                }
                default: {
                    return super.apply1(moduleMethod, o);
                }
            }
        }
        catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Selector 13 requires a Throwable even though processException accepts any Object, while
     * selectors 4 and 6 require a Symbol because apply1 casts the argument to one.
     */
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object o, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 2: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 4: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 13: {
                if (!(o instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 6: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 11: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 12: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            default: {
                return super.match1(moduleMethod, o, callContext);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates as it is; the RuntimeException
        // return type lets the apply methods write throw rethrow(t).
        throw (T) thrown;
    }
}
