/*
 * Shows a dialog for adding a song row's track to a playlist when that row's add control is
 * clicked. The dialog's spinner offers a prompt, a new-list entry and the app's playlist names,
 * and it sits beside a name field that takes only filtered input. Every context comes from the
 * adapter's weak activity reference, which is never null-checked, so a click after the activity is
 * collected throws. The OK and Cancel buttons get their final listeners only after show(),
 * replacing the ones given to the builder.
 */
package app.music.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.work.AppDialog;

import com.google.android.gms.internal.ads.rm0;

import dialogs.DialogCancelListener;

import java.util.ArrayList;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class PlaylistAddClickListener implements View.OnClickListener {
    /**
     * The clicked row; its adapter supplies the activity context.
     */
    public final LibrarySongViewHolder holder;

    public PlaylistAddClickListener(final LibrarySongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        // A null root means the layout's own root parameters are not resolved against any parent
        // here.
        final View dialogView = LayoutInflater.from((Context)this.holder.adapter.activityRef.get()).inflate(R.layout.playlist_add_dialog, null);
        final TextView textView = dialogView.findViewById(R.id.PlaylistText);
        final Spinner spinner = dialogView.findViewById(R.id.Playlist);
        final LinearLayout linearLayout = dialogView.findViewById(R.id.NewPlaylistLayout);
        final EditText editText = dialogView.findViewById(R.id.NewPlaylistName);
        textView.setTextColor(MainApp.instance.textColorStates);
        editText.setTextColor(MainApp.instance.textColorStates);
        final InputMethodManager inputMethodManager = (InputMethodManager)((Context)this.holder.adapter.activityRef.get()).getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the dialog appears, so it only shows when the name field
        // is needed.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.setFilters(new InputFilter[] { new AlphanumericInputFilter(0) });
        // Spinner order is fixed: index 0 is the prompt and index 1 is the new-list entry.
        // Playlist names follow in the dictionary's key order, so with keys {Rock, Favorites} the
        // list becomes [prompt, new list, Rock, Favorites] before the removals below.
        final ArrayList<String> list = new ArrayList<String>();
        list.add(((Context)this.holder.adapter.activityRef.get()).getString(R.string.SelectAnOption));
        list.add(((Context)this.holder.adapter.activityRef.get()).getString(R.string.NewList));
        list.addAll(MainApp.instance.playlistDictionary.keySet());
        // remove(Object) drops only the first equal entry and does nothing when the name is
        // absent, so these two ordered lists never appear as targets.
        list.remove(((Context)this.holder.adapter.activityRef.get()).getString(R.string.FavoritesOrdered));
        list.remove(((Context)this.holder.adapter.activityRef.get()).getString(R.string.MostPlayedOrdered));
        spinner.setAdapter(new ColoredSpinnerAdapter((Context)this.holder.adapter.activityRef.get(), list));
        // Starting on the prompt means no playlist is chosen until the user picks one.
        spinner.setSelection(0);
        // The listener gets the new-list layout, the keyboard manager and the field, so a
        // selection can change how the name input is shown.
        spinner.setOnItemSelectedListener(new SearchTypeSelectedListener(linearLayout, inputMethodManager, editText));
        final rm0 builder = new rm0((Context)this.holder.adapter.activityRef.get());
        builder.s(dialogView);
        builder.p();
        builder.r(R.string.OK, new DialogCancelListener(9));
        builder.q(R.string.Cancel, new DialogCancelListener(10));
        final AppDialog dialog = builder.m();
        dialog.show();
        // The buttons are fetched after show(). The OK listener receives this listener, the
        // spinner, the field and the dialog, so it can read both the choice and the typed name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PlaylistDialogClickListener(this, spinner, editText, dialog, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissListener(dialog, 0));
    }
}
