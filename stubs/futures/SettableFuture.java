// Stand-in for WorkManager's SettableFuture (not served here): settled once, by a value, another future to follow, or a cancellation.
package futures;

import concurrent.ListenableFuture;

public class SettableFuture {
    /** The result, the future it follows, a StopMarker when cancelled, or null while pending. */
    public volatile Object value;

    /**
     * set(null) leaves this pending, unlike WorkManager's future, which completes with null and
     * runs listeners.
     */
    public synchronized boolean set(Object result) {
        if (value != null) {
            return false;
        }
        value = result;
        return true;
    }

    public boolean setFuture(ListenableFuture future) {
        return set(future);
    }

    public synchronized boolean cancel(boolean interrupt) {
        if (value instanceof ListenableFuture future) {
            future.cancel(interrupt);
        } else if (value != null) {
            return false;
        }
        value = new StopMarker();
        return true;
    }
}
