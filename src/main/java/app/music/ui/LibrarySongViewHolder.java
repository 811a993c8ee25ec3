/*
 * Holds the views of one song row in a SongAdapter list and handles taps on the row. bind has two
 * modes: with showSong false it wires the six menu buttons, and with true it stores the song,
 * colours the row and fills its text. A tap makes the adapter's list the playing list and reports
 * the song to the adapter's listener. Colours, the current song and the discarded list all come
 * from the shared MainApp instance, so a bind reflects the state at that moment.
 */
package app.music.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import model.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import androidx.recyclerview.widget.RecyclerView;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * One song row. Its bound song is held in song, and its adapter row index is held in position.
 */
public final class LibrarySongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public static final int INITIAL_VALUE;
    /**
     * Set only by a bind with showSong true; onClick and the bind's text steps read it, so it must
     * be set before the row is tapped.
     */
    public Song song;
    public final SongAdapter adapter;
    public int position;
    public final FloatingActionButton artworkButton;
    public final TextView albumGenreText;
    public final FloatingActionButton deleteButton;
    public final TextView durationText;
    public final FloatingActionButton shareButton;
    public final FloatingActionButton settingsButton;
    public final FloatingActionButton detailsButton;
    public final ExpandableLayout menuLayout;
    public final FloatingActionButton playlistAddButton;
    public final TextView titleArtistText;
    
    /**
     * All row views are looked up once here and reused by every bind; an ID missing from the row
     * layout leaves its field null, and the first call on it ends the bind silently.
     */
    public LibrarySongViewHolder(final SongAdapter adapter, final View view) {
        super(view);
        // -1 means not yet bound; onBindViewHolder overwrites it before every bind.
        this.position = -1;
        this.adapter = adapter;
        this.titleArtistText = view.findViewById(R.id.TitleArtistTextView);
        this.albumGenreText = view.findViewById(R.id.AlbumGenreTextView);
        this.durationText = view.findViewById(R.id.MusicDurationTextView);
        this.settingsButton = view.findViewById(R.id.MusicFileSettingsButton);
        this.menuLayout = view.findViewById(R.id.MenuSettingsExpandableLayout);
        this.artworkButton = view.findViewById(R.id.ArtworkButton);
        this.playlistAddButton = view.findViewById(R.id.PlaylistAddButton);
        this.shareButton = view.findViewById(R.id.ShareButton);
        this.deleteButton = view.findViewById(R.id.DeleteButton);
        this.detailsButton = view.findViewById(R.id.DetailsButton);
        // The whole row is the tap target; the menu buttons get their own listeners in bind.
        view.setOnClickListener(this);
    }
    
    /**
     * With showSong false, this only wires the button listeners and returns without storing the
     * song. With showSong true, it stores the song and applies colours but sets no button listeners. Any
     * exception ends the bind silently, leaving the later steps undone.
     */
    public final void bind(final Song song, final boolean showSong) {
        try {
            // The collapse comes before the two modes split, so both kinds of bind leave a
            // recycled row closed.
            this.menuLayout.setExpanded(false);
            // The menu is collapsed with a zero duration, so a recycled row snaps shut instead of
            // animating. Then 100 is restored for user toggles.
            this.menuLayout.setDuration(0);
            this.menuLayout.setExpanded(false);
            this.menuLayout.setDuration(100);
            // The fast-scroll handle takes the title colour, parsed from its stored string. A
            // handle without a drawable throws here, before any listeners, text or colours are
            // set.
            Objects.requireNonNull(this.adapter.fastScroller.getHandleDrawable()).setTint(Color.parseColor(MainApp.instance.titleColor));
            if (!showSong) {
                this.settingsButton.setOnClickListener(new SongRowClickListener(this, 0));
                // The artwork and delete listeners capture the song passed to this call, while the
                // other listeners get only the holder.
                this.artworkButton.setOnClickListener(new MusicClickListener(this, song, 0));
                this.playlistAddButton.setOnClickListener(new PlaylistAddClickListener(this));
                this.shareButton.setOnClickListener(new SongRowClickListener(this, 1));
                this.deleteButton.setOnClickListener(new MusicClickListener(this, song, 1));
                this.detailsButton.setOnClickListener(new SongRowClickListener(this, 2));
                // Returning here leaves the row's text and colours as the last true-mode bind set
                // them.
                return;
            }
            this.song = song;
            // Theme colours are reapplied on every bind, so a recycled row that last showed a
            // discarded song regains them.
            this.titleArtistText.setTextColor(MainApp.instance.textColorStates);
            this.albumGenreText.setTextColor(MainApp.instance.textColorStates);
            this.durationText.setTextColor(MainApp.instance.textColorStates);
            this.settingsButton.setImageTintList(MainApp.instance.textColorStates);
            this.artworkButton.setSupportImageTintList(MainApp.instance.textColorStates);
            this.playlistAddButton.setSupportImageTintList(MainApp.instance.textColorStates);
            this.shareButton.setSupportImageTintList(MainApp.instance.textColorStates);
            this.deleteButton.setSupportImageTintList(MainApp.instance.textColorStates);
            this.detailsButton.setSupportImageTintList(MainApp.instance.textColorStates);
            // Only the row at index 0 recolours the adapter's shared empty-list text, once per
            // pass rather than once per row.
            if (this.position == 0) {
                this.adapter.noSongText.setTextColor(MainApp.instance.textColorStates);
            }
            this.durationText.setText(this.song.duration);
            if (this.titleArtistText.getText() != this.song.title) {
                this.titleArtistText.setText(this.song.title);
            }
            if (this.albumGenreText.getText() != String.format("%s - %s", new Object[] { this.song.album, this.song.artist })) {
                this.albumGenreText.setText(String.format("%s - %s", new Object[] { this.song.album, this.song.artist }));
            }
            // isCurrent is recomputed by path on every bind, so a recycled holder never keeps a
            // stale highlight. No row is current before any song is loaded.
            this.song.isCurrent = MainApp.instance.currentSong != null && MainApp.instance.currentSong.path.equals(this.song.path);
            // Transparent clears a highlight left over from the row's previous song.
            this.itemView.setBackgroundColor(this.song.isCurrent ? ((Context)this.adapter.activityRef.get()).getColor(R.color.buttonColors7) : Color.TRANSPARENT);
            // Discarded songs are shown greyed out on black
            if (MainApp.instance.discardedSongsList.contains(this.song.path)) {
                // This runs after the normal colouring so that it overrides both the current-song
                // highlight and the theme tints.
                this.menuLayout.setExpanded(false);
                this.itemView.setBackgroundColor(Color.BLACK);
                this.titleArtistText.setTextColor(Color.GRAY);
                this.albumGenreText.setTextColor(Color.GRAY);
                this.durationText.setTextColor(Color.GRAY);
                this.settingsButton.setImageTintList(ColorStateList.valueOf(Color.GRAY));
                this.artworkButton.setSupportImageTintList(ColorStateList.valueOf(Color.GRAY));
                this.playlistAddButton.setSupportImageTintList(ColorStateList.valueOf(Color.GRAY));
                this.shareButton.setSupportImageTintList(ColorStateList.valueOf(Color.GRAY));
                this.deleteButton.setSupportImageTintList(ColorStateList.valueOf(Color.GRAY));
                this.detailsButton.setSupportImageTintList(ColorStateList.valueOf(Color.GRAY));
            }
            // expandImage reads this value for its zoom duration, so it stays 0 until some row has
            // been bound.
            this.adapter.animationDuration = ((Context)this.adapter.activityRef.get()).getResources().getInteger(android.R.integer.config_shortAnimTime);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Does nothing without a listener. Otherwise it makes this adapter's list the playing list
     * before reporting the click.
     */
    @Override
    public final void onClick(final View view) {
        try {
            if (this.adapter.listener == null) {
                return;
            }
            // The lists are compared element by element. Only when they differ are both play lists
            // replaced with fresh copies, the shuffle copy reordered, and the playing view given
            // an adapter over whichever list shufflePlay selects.
            if (!MainApp.instance.musicList.equals(this.adapter.songs)) {
                // Both are fresh copies, so later edits to the adapter's list do not change what
                // is playing. The shuffle copy starts in the adapter's order and is then shuffled
                // in place, so its order differs on each list switch.
                MainApp.instance.musicList = new ArrayList<Song>(this.adapter.songs);
                MainApp.instance.shuffleList = new ArrayList<Song>(this.adapter.songs);
                Collections.shuffle(MainApp.instance.shuffleList);
                if (MainApp.instance.shufflePlay) {
                    // The new adapter receives the activity twice, as a Context and as the main
                    // activity, both taken from the same weak reference.
                    MainApp.instance.playingRecyclerView.setAdapter(new SongListAdapter((Context)this.adapter.activityRef.get(), MainApp.instance.shuffleList, (MainActivityMusic)this.adapter.activityRef.get()));
                }
                else {
                    MainApp.instance.playingRecyclerView.setAdapter(new SongListAdapter((Context)this.adapter.activityRef.get(), MainApp.instance.musicList, (MainActivityMusic)this.adapter.activityRef.get()));
                }
            }
            // This takes the song's own position field, not the holder's row index; the two need
            // not match.
            MainApp.instance.songPosition = this.song.position;
            // The song is reported after the playing lists are swapped, so the listener already
            // sees the new list in MainApp.instance.
            this.adapter.listener.onSongClicked(this.song);
        }
        catch (Exception ex) {}
    }
    
    static {
        INITIAL_VALUE = 0;
    }
}
