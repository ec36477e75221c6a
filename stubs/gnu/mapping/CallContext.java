// Stand-in for Kawa 1.x (gnu.mapping.CallContext): only the members this screen calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** Per-thread call state: where results go, and the values a match method stores. */
public class CallContext {
    private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);

    public Consumer consumer;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Procedure proc;
    public int pc;

    public static CallContext getInstance() {
        return CURRENT.get();
    }
}
