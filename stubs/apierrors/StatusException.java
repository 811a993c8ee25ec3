// Stand-in for the Play-services API exception: fails a pending result with the given status.
package apierrors;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
        // The status is not kept; the library's ApiException keeps it for getStatus.
        super(String.valueOf(status));
    }
}
