// Stand-in for WorkManager's WorkForegroundRunnable (not served here): its future and worker.
package foreground;

import concurrent.ListenableFuture;
import futures.SettableFuture;

public class WorkForegroundRunnable {
    /** The worker part that is asked for its foreground info. */
    public interface Worker {
        ListenableFuture getForegroundInfoAsync();
    }

    public SettableFuture future = new SettableFuture();
    public Worker worker;
}
