// Stand-in for the measurement logger's app-id argument.
package app.analytics;

public final class LogArgument {
    private final String appId;

    public LogArgument(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return appId;
    }
}
