// Stand-in for a Play-services pending result that can be failed.
package taskqueue;

import apierrors.StatusException;

public final class PendingResult {
    public StatusException failure;

    public void fail(StatusException error) {
        failure = error;
    }
}
