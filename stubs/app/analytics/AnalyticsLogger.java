// Stand-in for the measurement logger: its level channels record nothing.
package app.analytics;

public final class AnalyticsLogger {
    public final LogChannel errorLog = new LogChannel(), warningLog = new LogChannel(), infoLog = new LogChannel();
    public final LogChannel debugLog = new LogChannel(), verboseLog = new LogChannel(), verbose = verboseLog;
    public final LogChannel level1Channel = new LogChannel(), level2Channel = new LogChannel();
    public final LogChannel level2MainThreadChannel = new LogChannel(), level2NonErrorChannel = new LogChannel();
    public final LogChannel level4Channel = new LogChannel(), level5Channel = new LogChannel();
    public final LogChannel level5MainThreadChannel = new LogChannel(), level5NonErrorChannel = new LogChannel();
    public final LogChannel otherLevelChannel = new LogChannel();

    public static LogArgument formatAppId(String appId) {
        return new LogArgument(appId);
    }
}
