// Stand-in for Kawa 1.x (gnu.expr.ModuleInfo): only the members this screen calls.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Records the loaded module of each module class. */
public class ModuleInfo {
    private static final Map<Class<?>, Object> MODULES = new ConcurrentHashMap<>();

    public static void register(final Object module) {
        MODULES.put(module.getClass(), module);
    }
}
