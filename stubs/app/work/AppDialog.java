// Stand-in for AppCompat AlertDialog (not served here): the framework AlertDialog, built by rm0.
package app.work;

import android.app.AlertDialog;
import android.content.Context;

public class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
