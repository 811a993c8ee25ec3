// Stand-in for a measurement log channel: analytics logging records nothing here.
package app.analytics;

public final class LogChannel {
    public void log(String message) {
    }

    public void logWithArg(String message, Object arg) {
    }

    public void logWithArgs(Object arg1, Object arg2, String message) {
    }

    public void logWithValue(String message, Object value) {
    }

    public void logNoArgs(String message) {
    }

    public void logOneArg(String message, Object arg) {
    }

    public void logTwoArgs(Object arg1, Object arg2, String message) {
    }

    public void logThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
    }
}
