// Stand-in for WorkManager's ExecutionListener (not served here): told when a piece of work has run.
package app.work;

import app.work2.WorkGenerationalId;

public interface ExecutionListener {
    void onExecuted(WorkGenerationalId request, boolean needsReschedule);
}
