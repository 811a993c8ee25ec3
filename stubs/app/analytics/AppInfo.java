// Stand-in for the measurement app-metadata record.
package app.analytics;

public final class AppInfo {
    public String packageName;
    public String appId;
}
