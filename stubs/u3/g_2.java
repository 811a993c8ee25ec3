// Stand-in for a data-transport store function; the stand-in store keeps nothing to tidy, so it does nothing.
package u3;

public final class g_2 implements i_2 {
    public g_2(k_2 store, int kind) {
    }

    @Override
    public Object a(Object db) {
        return null;
    }
}
