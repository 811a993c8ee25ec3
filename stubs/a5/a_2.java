// Stand-in for the data-transport logging helper: writes the transport's messages to the Android log.
package a5;

import android.util.Log;

public final class a_2 {
    public static String A(String tag) {
        return tag;
    }

    public static void s(Object value, String tag, String format) {
        Log.d(tag, String.format(format, value));
    }

    public static void u(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
