// Stand-in for the ads SDK's debug-dialog button listener: there is no help page to open, so the button only closes the dialog.
package app.ads;

import android.content.DialogInterface;

public final class ClickListener implements DialogInterface.OnClickListener {
    public ClickListener(int kind, Object owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
