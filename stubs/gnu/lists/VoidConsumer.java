// Stand-in for Kawa 1.x (gnu.lists.VoidConsumer): only the members this screen calls.
package gnu.lists;

/** Drops whatever it is given. */
public class VoidConsumer implements Consumer {
    public static final VoidConsumer instance = new VoidConsumer();

    @Override
    public void writeObject(final Object value) {
    }
}
