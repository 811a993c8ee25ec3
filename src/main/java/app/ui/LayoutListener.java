/*
 * Waits for the songs RecyclerView to finish a layout pass, then sets its header to the all-songs
 * label with the song count. It then posts a DismissRunnable to the activity that owns the
 * progress SeekBar, to close the start screen and loading dialog. Mode 0 passes mode 1 to that
 * runnable and any other mode passes 2; DismissRunnable treats both alike.
 */
package app.ui;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.Objects;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Context context;

    public final int mode;

    public LayoutListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode)
        {
            // Runs for any mode other than 0.
            default:
                try
                {
                    // Removing the listener first makes it fire once per registration, even when a
                    // later step throws.
                    MainApp.service.songsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ((TextView) ((RelativeLayout) MainApp.service.songsRecyclerView
                            .getParent().getParent())
                            .findViewById(R.id.ArtistAlbumText))
                            .setText(String.format(Locale.ENGLISH,
                                    "%s (%d)", context
                                            .getString(R.string.MusicAllSongs),
                                    Objects.requireNonNull(MainApp.service.songListAdapters
                                                    .get("0")).songs.size()));

                    ((MainActivityMusic) MainApp.service.progressSeekBar.getContext())
                            .runOnUiThread(new DismissRunnable(context, 2));

                } catch (Exception ignored) {
                }
                break;
            case 0:
                try
                {
                    // The header TextView is found two parents above the RecyclerView. With 42
                    // songs in adapter "0" it reads "<all songs label> (42)", and Locale.ENGLISH
                    // keeps the digits ASCII. A missing "0" adapter makes requireNonNull throw, so
                    // neither the text nor the dismiss happens.
                    MainApp.service.songsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ((TextView) ((RelativeLayout) MainApp.service.songsRecyclerView
                            .getParent().getParent())
                            .findViewById(R.id.ArtistAlbumText))
                            .setText(String.format(Locale.ENGLISH,
                                    "%s (%d)", context
                                            .getString(R.string.MusicAllSongs),
                                    Objects.requireNonNull(MainApp.service.songListAdapters
                                                    .get("0")).songs.size()));

                    ((MainActivityMusic) MainApp.service.progressSeekBar.getContext())
                            .runOnUiThread(new DismissRunnable(context, 1));

                } catch (Exception ignored) {
                }
        }
    }
}
