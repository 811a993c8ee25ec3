// Stand-in for the ads SDK's error logging: writes the failure to the Android log.
package adutil;

import android.os.RemoteException;
import android.util.Log;

public final class AdLog {
    public static void logException(String message, RemoteException e) {
        Log.w("Ads", message, e);
    }
}
