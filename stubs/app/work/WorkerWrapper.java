// Stand-in for WorkManager's WorkerWrapper (not served here): the future of the worker's result.
package app.work;

import futures.SettableFuture;

public class WorkerWrapper {
    public SettableFuture resultFuture;
}
