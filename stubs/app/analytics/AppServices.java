// Stand-in for the measurement event-processing service: events and properties are dropped, nothing is stored.
package app.analytics;

public final class AppServices {
    public final EventDatabase database = new EventDatabase();
    public final EventConfigs configs = new EventConfigs();
    public final EventHelper eventHelper = new EventHelper();
    private final AnalyticsLogger logger = new AnalyticsLogger();

    public static void checkReady(Object component) {
        AnalyticsCore.checkInitialized(component);
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public void checkOnWorkerThread() {
    }

    public void processEvent(AppEvent event, AppInfo app) {
    }

    public void processEventForApp(AppEvent event, String packageName) {
    }

    public void addConditionalProperty(PropertyRecord property, AppInfo app) {
    }

    public void removeConditionalProperty(PropertyRecord property, AppInfo app) {
    }

    public void setUserProperty(EventPacket property, AppInfo app) {
    }

    public void removeUserProperty(String name, AppInfo app) {
    }
}
