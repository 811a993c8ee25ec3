// Stand-in for arch-core's ArchTaskExecutor (not served here): its delegate's disk-IO executor.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ServiceLocator {
    public static final class Delegate {
        public final Executor ioExecutor = Executors.newCachedThreadPool();
    }

    private static ServiceLocator instance;
    public final Delegate delegate = new Delegate();

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
