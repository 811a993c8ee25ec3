/*
 * Hides the main activity's start screen once the scan is refused, so the screen does not wait for
 * a library that never comes; any other activity makes the cast fail.
 */
package androidx.activity;

import android.app.Activity;
import android.view.View;

import my.app.mixoomy.MainActivityMusic;

// On the UI thread, code 14 (the only one the app uses): the scan was refused, so the start
// screen that waits for the library goes away
public final class HideStartScreenTask implements Runnable {

    public final Activity activity;

    public HideStartScreenTask(int code, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((MainActivityMusic) activity).startScreenLayout.setVisibility(View.GONE);
    }
}
