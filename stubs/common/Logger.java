// Stand-in for the Play Core logger: formatted lines go to the Android log.
package common;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
