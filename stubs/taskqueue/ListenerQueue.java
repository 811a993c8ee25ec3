// Stand-in for the Play Core task listener queue: entries wait until the task completes, then each runs once.
package taskqueue;

import androidx.emoji2.text.t_2;

import java.util.ArrayList;
import java.util.List;

import z6.e_2;

public final class ListenerQueue {
    private final List<e_2> entries = new ArrayList<>();

    public synchronized void b(e_2 entry) {
        entries.add(entry);
    }

    public void flush(t_2 task) {
        List<e_2> ready;
        synchronized (this) {
            ready = new ArrayList<>(entries);
            entries.clear();
        }
        for (e_2 entry : ready) {
            entry.a(task);
        }
    }
}
