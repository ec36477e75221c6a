// Stand-in for Kawa 1.x (gnu.kawa.reflect.Invoke): only the members this screen calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Invoke {
    /** (make type arg): a new instance through the public constructor that accepts arg. */
    public static final Procedure make = new Procedure() {
        @Override
        public Object apply2(final Object type, final Object arg) throws Throwable {
            final Class<?> type$Mnclass = type instanceof Class ? (Class<?>) type : Class.forName(type.toString());
            // Only one-argument constructors are tried; Kawa's make takes any number of arguments.
            for (final Constructor<?> constructor : type$Mnclass.getConstructors()) {
                if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(arg)) {
                    try {
                        return constructor.newInstance(arg);
                    } catch (final InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException("no public constructor of " + type$Mnclass.getName() + " takes " + arg);
        }
    };
}
