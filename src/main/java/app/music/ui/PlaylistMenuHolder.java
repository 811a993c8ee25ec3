/*
 * Handles a tap on one rating row. The tap hides the rating list, puts the row's SongAdapter on
 * the service's rating songs list and switches the empty-state views. It also writes a header of
 * the form "<MusicRating> - <rating text>", reveals the back button and wires the menu button to
 * an ExpandClickListener with code 6 and this holder. applySortOrder re-sorts the song list stored
 * under this row's position in ratingDictionary. When the playing list equals that list, it keeps
 * the playing list and the current song position in step. Both rely on MainApp.service fields
 * shared with the player and other screens.
 */
package app.music.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.util.Objects;


import app.listeners.ExpandClickListener;
import model.Song;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

/**
 * Row of the rating list in GenrePlaylistAdapter. songAdapter starts null and position starts at
 * -1, so both must be set before onClick or applySortOrder is used.
 */
public final class PlaylistMenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final int ZERO = 0;

    /**
     * Its text becomes the part after the dash in the header.
     */
    public final TextView ratingText;
    public final TextView numberText;
    public final GenrePlaylistAdapter adapter;

    /**
     * The songs shown when this row is tapped; the size of its songs list drives the empty-state
     * views and the menu button.
     */
    public SongAdapter songAdapter;
    /**
     * Used by applySortOrder as the key into ratingDictionary.
     */
    public int position;

    public PlaylistMenuHolder(final GenrePlaylistAdapter adapter, View view) {

        super(view);
        this.songAdapter = null;
        this.position = -1;
        this.adapter = adapter;
        this.ratingText = view.findViewById(R.id.SongGenreRatingPlaylistImage);
        this.numberText = view.findViewById(R.id.SongGenreRatingPlaylistNumber);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {

        try {

            // Taps count only while the parent list is visible, so further taps after it has been
            // hidden do nothing.
            if (!(((RecyclerView) view.getParent()).getVisibility() == View.VISIBLE))
                return;

            ((RecyclerView) view.getParent()).setVisibility(RecyclerView.GONE);
            // Shows this rating's songs in the rating songs list. When there are none, the fast
            // scroller is hidden and the header subtitle is shown instead.
            MainApp.service.ratingSongsRecyclerView.setAdapter(songAdapter);

            // The rating songs list's parent must be a RecyclerViewFastScroller and the adapter's
            // context a MainActivityMusic; a failing cast ends the tap in the catch.
            if (songAdapter.songs.size() == ZERO) {
                ((RecyclerViewFastScroller) MainApp.service.ratingSongsRecyclerView.getParent()).setVisibility(View.GONE);
                ((MainActivityMusic) adapter.contextRef.get()).ratingsEmptyText.setVisibility(View.VISIBLE);
            } else {
                ((RecyclerViewFastScroller) MainApp.service.ratingSongsRecyclerView.getParent()).setVisibility(View.VISIBLE);
                ((MainActivityMusic) adapter.contextRef.get()).ratingsEmptyText.setVisibility(View.GONE);
            }
            // For example, if the MusicRating string were "Rating" and ratingText showed "5", the
            // header would read "Rating - 5".
            adapter.headerText.setText(String.format("%s - %s", adapter.contextRef.get().getString(R.string.MusicRating), ratingText.getText()));
            adapter.backButton.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE keeps menuButton's space in the header layout.
            if (songAdapter.songs.size() > 0)
                adapter.menuButton.setVisibility(View.VISIBLE);
            else
                adapter.menuButton.setVisibility(View.INVISIBLE);

            // A new listener is set on each tap, replacing the one before, so the menu acts on
            // whichever rating row was opened last.
            adapter.menuButton.setOnClickListener(new ExpandClickListener(6, this));

        } catch (Exception ignored) {
        }
    }

    /**
     * Orders 0 to 3 pick ascending or reversed order with the flag false, then the same pair with
     * the flag true. Any other value does nothing. When the playing list equals this rating's
     * list, it is sorted first. songPosition is then reread from the current song's position field
     * and the playing list is redrawn. The rating list is sorted afterwards.
     */
    public void applySortOrder(final int sortOrder) {
        // The cases differ only in the sort call: 0 sortSongsByOrder(false), 1
        // sortSongsReversed(false, false), 2 sortSongsByOrder(true), 3 sortSongsReversed(true,
        // false).
        switch (sortOrder) {
            case 0:
                // The comparison runs before either list is sorted; sorting the rating list first
                // could make a separate but equal playing list stop matching it.
                if (MainApp.service.musicList.equals(MainApp.service.ratingDictionary.get(position))) {
                    MusicPlayerService.sortSongsByOrder(MainApp.service.musicList, false);
                    for (Song song : MainApp.service.musicList) {
                        // Songs are matched by path, not identity; if no path matches,
                        // songPosition and the playing list view are left untouched.
                        if (song.path.equals(MainApp.service.currentSong.path)) {
                            MainApp.service.songPosition = song.position;
                            MainApp.service.playingRecyclerView.getAdapter().notifyDataSetChanged();
                            break;
                        }
                    }
                }
                // requireNonNull throws NullPointerException when ratingDictionary holds no list
                // for this position, and nothing here catches it, so the caller must ensure one
                // exists.
                MusicPlayerService.sortSongsByOrder(Objects.requireNonNull(MainApp.service.ratingDictionary.get(position)), false);
                break;
            case 1:
                if (MainApp.service.musicList.equals(MainApp.service.ratingDictionary.get(position))) {
                    // The third argument stays false in both reversed cases; only the second flag
                    // separates case 1 from case 3.
                    MusicPlayerService.sortSongsReversed(MainApp.service.musicList, false, false);
                    for (Song song : MainApp.service.musicList) {
                        if (song.path.equals(MainApp.service.currentSong.path)) {
                            MainApp.service.songPosition = song.position;
                            MainApp.service.playingRecyclerView.getAdapter().notifyDataSetChanged();
                            break;
                        }
                    }
                }
                MusicPlayerService.sortSongsReversed(Objects.requireNonNull(MainApp.service.ratingDictionary.get(position)), false, false);
                break;
            case 2:
                if (MainApp.service.musicList.equals(MainApp.service.ratingDictionary.get(position))) {
                    MusicPlayerService.sortSongsByOrder(MainApp.service.musicList, true);
                    for (Song song : MainApp.service.musicList) {
                        if (song.path.equals(MainApp.service.currentSong.path)) {
                            MainApp.service.songPosition = song.position;
                            MainApp.service.playingRecyclerView.getAdapter().notifyDataSetChanged();
                            break;
                        }
                    }
                }
                MusicPlayerService.sortSongsByOrder(Objects.requireNonNull(MainApp.service.ratingDictionary.get(position)), true);
                break;
            case 3:
                if (MainApp.service.musicList.equals(MainApp.service.ratingDictionary.get(position))) {
                    MusicPlayerService.sortSongsReversed(MainApp.service.musicList, true, false);
                    for (Song song : MainApp.service.musicList) {
                        if (song.path.equals(MainApp.service.currentSong.path)) {
                            MainApp.service.songPosition = song.position;
                            MainApp.service.playingRecyclerView.getAdapter().notifyDataSetChanged();
                            break;
                        }
                    }
                }
                MusicPlayerService.sortSongsReversed(Objects.requireNonNull(MainApp.service.ratingDictionary.get(position)), true, false);
                break;
        }
    }
}
