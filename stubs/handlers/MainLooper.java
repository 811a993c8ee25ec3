// Stand-in for the main-thread handler holder of the AndroidX executors (not served here).
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class MainLooper {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
