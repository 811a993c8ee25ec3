// Stand-in for the Play Core remote review call: there is no store service, so it fails its task.
package playcore;

import review.ReviewService;
import tasks.TaskSource;

public final class RemoteTask implements Runnable {
    private final TaskSource source;

    public RemoteTask(ReviewService service, TaskSource source, TaskSource resultSource, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.task.f(new PlayStatusException(-1, 1));
    }
}
