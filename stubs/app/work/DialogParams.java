// Stand-in for AppCompat AlertController.AlertParams (not served here): the context and title a dialog builder collects.
package app.work;

import android.content.Context;

public class DialogParams {
    public final Context context;
    public CharSequence title;

    public DialogParams(Context context) {
        this.context = context;
    }
}
