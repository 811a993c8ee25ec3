// Stand-in for the measurement worker thread: the runtime it belongs to.
package app.analytics;

public final class WorkerScheduler {
    public Object host;
}
