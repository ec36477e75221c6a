// Stand-in for App Inventor's YAIL runtime (the Scheme module com.google.youngandroid.runtime):
// only the members this screen calls. Each property it sets and each component method or
// primitive it calls is traced on standard output.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.Language;
import gnu.expr.ModuleInfo;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kawa.standard.Scheme;

public class runtime implements Runnable {
    public static final runtime $instance = new runtime();

    /** FALSE: the screen runs as a packaged app, not in the live companion. */
    public static Boolean $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

    /** The form that the blocks run on. */
    public static Object $Stthis$Mnform$St;

    /** (close-screen): closes the current form. */
    public static final Procedure close$Mnscreen = new Procedure() {
        @Override
        public Object applyN(final Object[] args) throws Throwable {
            if (args.length != 0) {
                return super.applyN(args);
            }
            ((Form) $Stthis$Mnform$St).close();
            return null;
        }
    };

    private boolean started;

    /** The module's one-time start. */
    @Override
    public synchronized void run() {
        if (!this.started) {
            this.started = true;
            ModuleInfo.register(this);
            Language.setDefaults(Scheme.getInstance());
        }
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** Makes the active form the current one. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object setAndCoerceProperty$Ex(final Object component, final Symbol property, final Object value, final Symbol type) {
        final Object coerced = coerce(value, type);
        trace(component + "." + property + " = " + coerced);
        return call(component, property, new Object[] { coerced });
    }

    public static Object callComponentMethod(final Object componentName, final Symbol method, final LList args, final LList types) {
        final Object[] coerced = coerceArgs(args, types);
        trace(componentName + "." + method + display(coerced));
        return call(componentName, method, coerced);
    }

    public static Object callYailPrimitive(final Object procedure, final LList args, final LList types, final String name) throws Throwable {
        final Object[] coerced = coerceArgs(args, types);
        trace(name + display(coerced));
        return ((Procedure) procedure).applyN(coerced);
    }

    public static void addToCurrentFormEnvironment(final Symbol name, final Object value) {
        formEnvironment().put(name, value);
    }

    /** Creates the component in its container, binds it under its name and runs its property thunk. */
    public static Object addComponentWithinRepl(final Object containerName, final Object type, final Object componentName, final Object initThunk) {
        try {
            final Object component = Invoke.make.apply2(type, lookupComponent(containerName));
            addToCurrentFormEnvironment((Symbol) componentName, component);
            Scheme.applyToArgs.apply1(initThunk);
            return component;
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    private static Environment formEnvironment() {
        try {
            return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    /** A name stands for the component bound to it in the current form; anything else for itself. */
    private static Object lookupComponent(final Object component) {
        if (!(component instanceof Symbol)) {
            return component;
        }
        final Environment environment = formEnvironment();
        if (!environment.isBound((Symbol) component)) {
            throw new YailRuntimeError("There is no component named " + component, "Unknown Component");
        }
        return environment.get((Symbol) component);
    }

    /** Calls the component's public method of that name with the arguments. */
    private static Object call(final Object component, final Symbol name, final Object[] args) {
        try {
            return ((Procedure) GetNamedPart.getNamedPart.apply2(lookupComponent(component), name)).applyN(args);
        } catch (final NoSuchMethodException e) {
            throw new YailRuntimeError(component + " has no " + name + " that takes " + Arrays.toString(args), "Unknown Property or Method");
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    private static Object[] coerceArgs(final LList args, final LList types) {
        final List<Object> coerced = new ArrayList<>();
        for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            coerced.add(coerce(((Pair) arg).getCar(), (Symbol) ((Pair) type).getCar()));
        }
        return coerced.toArray();
    }

    /** The value as the YAIL type named: number, text or boolean; any other type takes it as it is. */
    private static Object coerce(final Object value, final Symbol type) {
        switch (type.toString()) {
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return Double.valueOf(String.valueOf(value));
                } catch (final NumberFormatException e) {
                    break;
                }
            case "text":
                if (value != null) {
                    return value.toString();
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                return value;
        }
        throw new YailRuntimeError("The value " + value + " is not a " + type, "Wrong Type");
    }

    private static String display(final Object[] args) {
        return Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ", "(", ")"));
    }

    private static void trace(final String line) {
        System.out.println(line);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
