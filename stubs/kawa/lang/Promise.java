// Stand-in for Kawa 1.x (kawa.lang.Promise): only the members this screen calls.
package kawa.lang;

import gnu.mapping.Procedure;

/** A delayed value: the thunk runs on the first force, and its value is kept. */
public class Promise {
    private Procedure thunk;
    private Object value;

    public Promise(final Procedure thunk) {
        this.thunk = thunk;
    }

    public synchronized Object force() throws Throwable {
        if (this.thunk != null) {
            this.value = this.thunk.apply0();
            this.thunk = null;
        }
        return this.value;
    }
}
