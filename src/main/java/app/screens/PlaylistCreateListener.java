/*
 * Dialog callback that passes the typed name and the stored context to
 * PlaylistSelectionFragment.createPlaylist, which builds the playlist from the service's current
 * selection, then dismisses the stored dialog.
 */
package app.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import app.work.AppDialog;

public final class PlaylistCreateListener implements DialogInterface.OnClickListener {
    public final PlaylistSelectionFragment fragment;

    public final EditText nameInput;

    public final Context context;

    public final AppDialog dialog;

    public PlaylistCreateListener(PlaylistSelectionFragment fragment, EditText nameInput, Context context, AppDialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The result is discarded; the call only raises NullPointerException when fragment is
        // null.
        fragment.getClass();
        String name = nameInput.getText().toString();
        PlaylistSelectionFragment.createPlaylist(context, name);
        dialog.dismiss();
    }
}
