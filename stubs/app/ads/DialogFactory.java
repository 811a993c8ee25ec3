// Stand-in for the ads SDK's dialog helper: makes a plain alert-dialog builder.
package app.ads;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogFactory {
    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
