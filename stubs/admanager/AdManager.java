// Stand-in for the ads SDK's debug-message helper: there is no ad debugging here, so it shows nothing.
package admanager;

import android.content.Context;

public final class AdManager {
    public static void showMessage(Context context, String message, boolean isError, boolean singleButton) {
    }
}
