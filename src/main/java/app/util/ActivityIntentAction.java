/*
 * Launches its intent for a result from the stored activity when run, always under request code 2,
 * so the result returns to that activity under 2. A null intent makes run do nothing.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

/** Starts the given intent for a result from an activity. */
public final class ActivityIntentAction extends IntentAction {

  public final int requestCode;
  public final Intent intent;
  public final Activity activity;

  public ActivityIntentAction(Activity activity, Intent intentToStart) {

    intent = intentToStart;
    this.activity = activity;
    requestCode = 2;
  }

  @Override
  public final void run() {

    if (intent != null) {

      activity.startActivityForResult(intent, requestCode);
    }
  }
}
