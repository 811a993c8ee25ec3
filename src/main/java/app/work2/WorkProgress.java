/*
 * Holds a work spec id together with its progress data in final fields, and both values are
 * checked for null before they are stored.
 */
package app.work2;

import checks.Intrinsics;

import work.WorkData;

public final class WorkProgress {
    public final String workSpecId;
    public final WorkData progress;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter before any field is assigned.
     */
    public WorkProgress(String workSpecId, WorkData progress) {
        Intrinsics.checkNotNullParameter("workSpecId", workSpecId);
        Intrinsics.checkNotNullParameter("progress", progress);
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
