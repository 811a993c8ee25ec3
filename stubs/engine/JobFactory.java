// Stand-in for Glide's EngineJob (not served here): holds its executors and listeners.
package engine;

import executor.TaskExecutor;
import pools.ObjectPool;

public class JobFactory {
    public final TaskExecutor diskCache;
    public final TaskExecutor source;
    public final TaskExecutor unlimited;
    public final TaskExecutor animation;
    public final JobListener jobListener;
    public final ResourceListener resourceListener;
    public final ObjectPool pool;

    public JobFactory(TaskExecutor diskCache, TaskExecutor source, TaskExecutor unlimited, TaskExecutor animation,
            JobListener jobListener, ResourceListener resourceListener, ObjectPool pool) {
        this.diskCache = diskCache;
        this.source = source;
        this.unlimited = unlimited;
        this.animation = animation;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
