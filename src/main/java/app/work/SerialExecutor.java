/*
 * Runs submitted tasks one at a time, in submission order, on the delegate ThreadExecutor. Each
 * task is wrapped in a TaskRunnable that calls scheduleNext after the task returns or throws,
 * which hands the next queued task to the delegate. The active field holds the task in flight and
 * becomes null once the queue drains.
 */
package app.work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import checks.Intrinsics;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor delegate;
    public final Object lock;
    /**
     * The only constructor sets this to 0, so the case 0 branches are the ones taken.
     */
    public final int mode;
    public final ArrayDeque queue;

    public SerialExecutor(ThreadExecutor threadExecutor) {
        this.mode = 0;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.delegate = threadExecutor;
    }

    /**
     * Called from execute while the lock is held, or from a finished task without it. The lock is
     * reentrant, so both paths work. Polling an empty queue stores null in active, which lets the
     * next execute restart the chain.
     */
    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.queue.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                break;
            default:
                synchronized (this.lock) {
                    Runnable next = (Runnable) this.queue.poll();
                    this.active = next;
                    if (next != null) {
                        this.delegate.execute(next);
                    }
                }
                break;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    this.queue.add(new TaskRunnable(this, 0, runnable));
                    // A non-null active means a task is running and will schedule this one when it
                    // finishes, so starting it here would let two tasks overlap.
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter("command", runnable);
                synchronized (this.lock) {
                    this.queue.offer(new TaskRunnable(this, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
        }
    }
}
