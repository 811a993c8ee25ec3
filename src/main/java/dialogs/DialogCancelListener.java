/*
 * Every press, whatever its which value, only dismisses the dialog that called it, so the same
 * listener can be attached to any button.
 */
package dialogs;

import android.content.DialogInterface;

// Dialog button that only closes its dialog; the code names the dialog. Buttons that act are
// given their own handlers after the dialog is shown
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int code;

    public DialogCancelListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
