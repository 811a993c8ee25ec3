// Stand-in for the Play Core review token: a no-op flag and the store's confirmation intent.
package review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class PlayReviewInfo extends ReviewInfo {
    public final boolean isNoOp;
    public final PendingIntent confirmationIntent;

    public PlayReviewInfo(PendingIntent confirmationIntent, boolean isNoOp) {
        this.confirmationIntent = confirmationIntent;
        this.isNoOp = isNoOp;
    }
}
