// Stand-in for the ads SDK's action opener: there are no ad actions, so opening does nothing.
package adutil;

import android.content.Context;

public final class AdActions {
    public static final Dispatcher DISPATCHER = new Dispatcher();

    public static void open(Context context, String label, String action) {
    }
}
