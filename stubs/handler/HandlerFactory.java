// Stand-in for AndroidX HandlerCompat (not served here).
package handler;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
