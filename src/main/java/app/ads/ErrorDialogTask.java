/*
 * Shows an alert dialog with the stored message when run. The flags choose an "Error" or "Info"
 * title, and whether the user gets only a dismiss button or also a "Learn More" action.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogTask implements Runnable {

    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean singleButton;

    public ErrorDialogTask(Context context, String message, boolean isError, boolean singleButton) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.singleButton = singleButton;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = DialogFactory.createDialogBuilder(context);
        builder.setMessage(message);
        builder.setTitle(isError ? "Error" : "Info");
        // Single-button mode uses the neutral slot. Otherwise the positive button gets a
        // ClickListener tagged 2 that is given this task, and a null listener on a button just
        // closes the dialog.
        if (singleButton) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new ClickListener(2, this));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }
}
