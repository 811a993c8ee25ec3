// Stand-in for Glide's EngineJob (not served here): holds its executors and listeners.
package engine;

import executor.GlideExecutor;
import pools.ObjectPool;

public class EngineJob {
    public final GlideExecutor diskCache;
    public final GlideExecutor source;
    public final GlideExecutor unlimited;
    public final GlideExecutor animation;
    public final JobListener jobListener;
    public final ResourceListener resourceListener;
    public final ObjectPool pool;

    /**
     * Only stores its arguments, unlike Glide's job, which also starts decode work and notifies
     * callbacks.
     */
    public EngineJob(GlideExecutor diskCache, GlideExecutor source, GlideExecutor unlimited, GlideExecutor animation,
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
