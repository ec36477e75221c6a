// Stand-in for Kawa 1.x (gnu.kawa.reflect.SlotGet): only the members this screen calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
    /** (field object name): the value of the object's public field of that name. */
    public static final Procedure field = new Procedure() {
        @Override
        public Object apply2(final Object object, final Object name) throws Throwable {
            return object.getClass().getField(name.toString()).get(object);
        }
    };
}
