/*
 * Stores the activity and a code fixed at construction; onClick tests only for code 0, so any
 * other value takes the exit branch.
 */
package widgets;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import my.app.mixoomy.MainActivityMusic;

// OK of the main screen's dialogs: 0 scan (asks for the audio permission; the scan starts when it
// is granted), 1 exit (stops the player and closes the app)
public final class DialogOkListener implements DialogInterface.OnClickListener {

    public final MainActivityMusic activity;
    public final int code;

    public DialogOkListener(MainActivityMusic activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (code == 0) {
            // From API 33 audio access needs READ_MEDIA_AUDIO, before it READ_EXTERNAL_STORAGE;
            // request code 0 comes back to onRequestPermissionsResult.
            activity.requestPermissions(new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            activity.nowPlayingAdapterHelper.stopPlayerService();
            activity.finish();
        }
    }
}
