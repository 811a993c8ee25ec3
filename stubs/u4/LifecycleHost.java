// Stand-in for the Play-services lifecycle fragment: starts activities for its activity.
package u4;

import android.app.Activity;
import android.content.Intent;

public final class LifecycleHost {
    private final Activity activity;

    public LifecycleHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
