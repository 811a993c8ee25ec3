// Stand-in for the AppCompat AlertDialog.Builder (not served here): s = setView, r/q = positive/negative button, p = not cancelable, m = create.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.work.AppDialog;

public class rm0 {
    private final AppDialog dialog;

    public rm0(Context context) {
        dialog = new AppDialog(context);
    }

    public void s(View view) {
        dialog.setView(view);
    }

    public void r(int textId, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getText(textId), listener);
    }

    public void q(int textId, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getText(textId), listener);
    }

    public void p() {
        dialog.setCancelable(false);
    }

    /**
     * Unlike AlertDialog.Builder.create, this hands back the same dialog on every call, never a
     * new one.
     */
    public AppDialog m() {
        return dialog;
    }
}
