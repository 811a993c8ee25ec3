// Stand-in for the Play Core service-connection client: with no service to bind, a call runs at once (and fails).
package core;

import playcore.RemoteTask;
import tasks.TaskSource;

public final class RemoteServiceClient {
    public void enqueue(RemoteTask task, TaskSource source) {
        task.run();
    }
}
