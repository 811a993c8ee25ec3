// Stand-in for the Play Core review-flow result receiver; no store UI runs here, so it never receives a result.
package review;

import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public ReviewResultReceiver(Handler handler, TaskSource source) {
        super(handler);
    }
}
