// Stand-in for Kawa 1.x (gnu.kawa.functions.GetNamedPart): only the members this screen calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class GetNamedPart {
    /** (object:name) gives a procedure that calls the object's public method of that name. */
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object apply2(final Object object, final Object name) {
            return new Procedure() {
                @Override
                public Object applyN(final Object[] args) throws Throwable {
                    return invoke(object, name.toString(), args);
                }
            };
        }
    };

    /** Calls the first public method of that name whose parameters take the arguments. */
    static Object invoke(final Object object, final String name, final Object[] args) throws Throwable {
        // getMethods order is unspecified, so the first name match wins; Kawa ranks the applicable
        // methods instead.
        for (final Method method : object.getClass().getMethods()) {
            final Object[] converted = method.getName().equals(name) ? convert(args, method.getParameterTypes()) : null;
            if (converted != null) {
                try {
                    return method.invoke(object, converted);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(object.getClass().getName() + " has no public method " + name + " that takes " + Arrays.toString(args));
    }

    /** The arguments as the parameter types want them (a number to int keeps its low 32 bits), or null. */
    private static Object[] convert(final Object[] args, final Class<?>[] types) {
        if (args.length != types.length) {
            return null;
        }
        final Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            final Object arg = args[i];
            final Class<?> type = types[i];
            if ((type == int.class || type == Integer.class) && arg instanceof Number) {
                converted[i] = ((Number) arg).intValue();
            } else if (type == String.class && arg instanceof CharSequence) {
                converted[i] = arg.toString();
            } else if (type == boolean.class ? arg instanceof Boolean : !type.isPrimitive() && (arg == null || type.isInstance(arg))) {
                converted[i] = arg;
            } else {
                return null;
            }
        }
        return converted;
    }
}
