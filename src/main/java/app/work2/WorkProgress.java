package app.work2;

import core.Args;

import work.WorkData;

public final class WorkProgress {
    public final String workSpecId;
    public final WorkData progress;

    /**
     * Both arguments go through Args.checkNamed before any field is assigned.
     */
    public WorkProgress(String workSpecId, WorkData progress) {
        Args.checkNamed("workSpecId", workSpecId);
        Args.checkNamed("progress", progress);
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
