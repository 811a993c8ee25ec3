// Stand-in for the ads SDK's logging helper: writes to the Android log.
package app.ads;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
