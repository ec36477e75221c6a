// Stand-in for Kawa 1.x (gnu.kawa.reflect.SlotSet): only the members this screen calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotSet {
    /** (set-field! object name value): sets the object's public field of that name. */
    public static final Procedure set$Mnfield$Ex = new Procedure() {
        @Override
        public Object apply3(final Object object, final Object name, final Object value) throws Throwable {
            object.getClass().getField(name.toString()).set(object, value);
            return null;
        }
    };
}
