// Stand-in for the measurement worker-thread scheduler: there is no worker thread to check.
package app.analytics;

public final class TaskHelper {
    public void checkOnWorkerThread() {
    }
}
