// Stand-in for the WorkManager ConstraintTrackingWorker (not served here): its lock, unmet-constraints flag and result future.
package androidx.work.impl.workers;

import futures.SettableFuture;

public class ConstraintTrackingWorker {

    public final Object w = new Object();
    public volatile boolean x;
    public SettableFuture y;
}
