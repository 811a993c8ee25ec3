/*
 * Applies theme colours to the main screen's toolbar, bottom navigation and search field, and
 * checks the image-read permission. The title and tool colour methods cast their Context to the
 * main music activity, so any other context throws; the search field is reached through
 * MainApp.player instead.
 */
package androidx.fragment.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;

// App helper: code 19 checks the image permission, code 18 applies the theme colours to the main screen
public final class ColorAndPermissionHelper {

    public final int code;

    public ColorAndPermissionHelper(int code) {
        this.code = code;
    }

    // Whether images may be read; when not, and asked to, requests the permission (result code 0)
    public boolean canReadImages(Activity activity, boolean request) {
        // From Android 13 (API 33), picture access is granted through READ_MEDIA_IMAGES instead of
        // the storage permission, so the permission checked depends on the running version.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (!granted && request) activity.requestPermissions(new String[]{permission}, 0);
        // Returns the state before any request is made; a grant from the dialog arrives later
        // through the activity's permission result with request code 0.
        return granted;
    }

    // Title colour: the toolbar's title
    public void applyTitleColor(Context context, int color) {
        ((MainActivityMusic) context).topToolbar.setTitleTextColor(color);
    }

    // Text colour: the search field
    public void applyTextColor(Context context, int color) {
        MainApp.player.searchAutoComplete.setTextColor(color);
        MainApp.player.searchAutoComplete.setHintTextColor(color);
    }

    // Tool colour: the toolbar and the bottom navigation
    public void applyToolColor(Context context, int color) {
        ((MainActivityMusic) context).topToolbar.setBackgroundColor(color);
        ((MainActivityMusic) context).bottomNavigation.setBackgroundColor(color);
    }
}
