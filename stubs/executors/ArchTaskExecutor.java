// Stand-in for arch-core's ArchTaskExecutor (not served here): its delegate's disk-IO executor.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ArchTaskExecutor {
    public static final class Delegate {
        /**
         * Unbounded cached pool, unlike AndroidX, whose default disk-IO pool has four threads.
         */
        public final Executor ioExecutor = Executors.newCachedThreadPool();
    }

    private static ArchTaskExecutor instance;
    public final Delegate delegate = new Delegate();

    public static synchronized ArchTaskExecutor getInstance() {
        if (instance == null) {
            instance = new ArchTaskExecutor();
        }
        return instance;
    }
}
