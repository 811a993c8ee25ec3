// Stand-in for the Play Core in-app review service: no Play Store here, so it has no client and every review request fails.
package review;

import android.content.Context;

import common.Logger;
import core.RemoteServiceClient;

public final class ReviewService {
    public static final Logger LOGGER = new Logger("ReviewService");

    public final String packageName;
    // No store service to bind to: requests fail with a Play-Store-missing error.
    public final RemoteServiceClient client = null;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
    }
}
