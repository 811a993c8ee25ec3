// Stand-in for the measurement session manager: the runtime it works for; there is no worker thread to check.
package app.analytics;

public final class AnalyticsSessionHandler {
    public Object runtime;

    public void checkOnWorkerThread() {
    }

    public void checkActive() {
    }
}
