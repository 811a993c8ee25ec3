/*
 * Chooses how a task runs from mode: 0 starts a new thread per task, 2 hands it to the
 * ArchTaskExecutor I/O executor, and 4 posts it to the MainLooper handler. Modes 3, 5 and 6, and
 * every other value, run it at once on the calling thread.
 */
package app.work;

import java.util.concurrent.Executor;

import executors.ArchTaskExecutor;
import handlers.MainLooper;

public final class ThreadExecutor implements Executor {
    public final int mode;

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // There is no pooling: each call creates and starts its own thread.
                new Thread(runnable).start();
                break;
            case 2:
                ArchTaskExecutor.getInstance().delegate.ioExecutor.execute(runnable);
                break;
            case 3:
                runnable.run();
                break;
            case 4:
                MainLooper.getHandler().post(runnable);
                break;
            case 5:
                runnable.run();
                break;
            case 6:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
