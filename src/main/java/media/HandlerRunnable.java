/*
 * Wraps a task for an executor: a BaseTask's call() runs on the executing thread and its result is
 * posted through the handler to done(); any other Runnable is posted to the handler unchanged.
 */
package media;

import android.os.Handler;

// Executor job: runs a task's background part, then hands the rest to the main-thread handler
// (a plain Runnable runs there whole)
public final class HandlerRunnable implements Runnable {

    public final Handler handler;
    public final Runnable task;

    public HandlerRunnable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        if (task instanceof BaseTask) {
            BaseTask baseTask = (BaseTask) task;
            Object result = baseTask.call();
            handler.post(() -> baseTask.done(result));
        } else {
            handler.post(task);
        }
    }
}
