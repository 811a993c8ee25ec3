// Stand-in for AppCompat's per-app locale helpers (not served here).
package compat;

import android.content.Context;
import android.os.Build;

public final class BuildCompat {
    public static boolean hasLocaleManager() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** The locales AppCompat stored for the app: none are kept here. */
    public static String readStoredLocales(Context context) {
        return "";
    }
}
