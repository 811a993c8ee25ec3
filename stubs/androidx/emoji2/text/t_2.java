// Stand-in for the Play Core Task of the review flow: completes once, with a result or a failure, then tells its listeners.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.List;

import taskqueue.ListenerQueue;

public final class t_2 {
    public final Object s = new Object();
    public final Object t = new ListenerQueue();
    public boolean r;
    public Object u;
    private Exception failure;
    private final List<z6.a_2> listeners = new ArrayList<>();

    public t_2(int kind) {
    }

    public boolean e() {
        synchronized (s) {
            return r && failure == null;
        }
    }

    public Object c() {
        synchronized (s) {
            if (!r) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (failure != null) {
                // A failed task throws IllegalStateException wrapping the failure here, where Play
                // Core's Task.getResult throws RuntimeExecutionException.
                throw new IllegalStateException(failure);
            }
            return u;
        }
    }

    public void f(Exception e) {
        synchronized (s) {
            if (r) {
                throw new IllegalStateException("Task is already complete");
            }
            r = true;
            failure = e;
        }
        h();
    }

    // Once complete, flushes the queue and calls the completion listeners added so far.
    public void h() {
        List<z6.a_2> ready;
        synchronized (s) {
            if (!r) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        ((ListenerQueue) t).flush(this);
        for (z6.a_2 listener : ready) {
            listener.c(this);
        }
    }

    public t_2 a(z6.a_2 listener) {
        synchronized (s) {
            listeners.add(listener);
        }
        h();
        return this;
    }
}
