// Stand-in for the Play Core failure-listener entry: on a failed task, calls the listener on its executor.
package z6;

import androidx.emoji2.text.t_2;

import java.util.concurrent.Executor;

public final class e_2 {
    private final Executor executor;
    private final b_2 listener;

    public e_2(Executor executor, b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Called once the task is complete; a failed task's result read throws with the failure as its cause.
    public void a(t_2 task) {
        try {
            task.c();
        } catch (IllegalStateException e) {
            executor.execute(() -> listener.b((Exception) e.getCause()));
        }
    }
}
