/*
 * Binds one playlist row and wires its gestures to shared player state. A tap reuses
 * playerService.playlistSongsRecyclerView to show this row's playlistAdapter and switches the
 * header, back and menu buttons to the playlist view. A long press sends this holder to
 * DialogConfirmListener for removal. applySortOrder finds the playlist at sortIndex among
 * playlistDictionary's keys, sorts it, may also sort musicList, and saves listOrderMap to
 * appPreferences.
 */
package app.music.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.rm0;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.util.Objects;

import dialogs.DialogCancelListener;
import app.listeners.ExpandClickListener;
import model.Song;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

/**
 * Playlist row: a tap opens its songs in the playlist songs list, a long press offers removal. sortIndex is
 * the row's place in playlistDictionary key order: -1 until set, 0 for the default playlist.
 */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public static final int DEFAULT_FLAG = 0;
        public final TextView titleView;
        public final TextView numberView;
        public final GenrePlaylistAdapter adapter;
        public SongAdapter playlistAdapter = null;
        public int sortIndex = -1;

    public PlaylistViewHolder(GenrePlaylistAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.SongGenreRatingPlaylistImage);
        numberView = itemView.findViewById(R.id.SongGenreRatingPlaylistNumber);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }
    /**
     * sortOrder 0 to 3 pick the sort and its flag; any other value sorts nothing but still saves
     * the list order. With sortPlayingList the main music list is also sorted and the playing song is
     * found again.
     */
    public void applySortOrder(int sortOrder, boolean sortPlayingList) {
        // Cases 0 and 2 call sortSongsByOrder with false and true. Cases 1 and 3 call
        // sortSongsReversed with false and true as the first flag and false as the second. The
        // list passed in is the one used afterwards, and no return value is kept.
        switch (sortOrder) {
            case 0 -> {
                if (sortPlayingList) {
                    MusicPlayerService.sortSongsByOrder(MainApp.playerService.musicList,false);
                    for (final Song song: MainApp.playerService.musicList) {
                        // After musicList is sorted, the playing song is found by path, its
                        // position field becomes songPosition and the playing list scrolls there.
                        // The loop stops at the first match, and if no path matches, songPosition
                        // is left unchanged.
                        if (song.path.equals(MainApp.playerService.currentSong.path)) {
                            MainApp.playerService.songPosition = song.position;
                            MainApp.playerService.playingRecyclerView.scrollToPosition(MainApp.playerService.songPosition);
                            break;
                        }
                    }
                    ln0.refreshList(MainApp.playerService.playingRecyclerView);
                }
                // The playlist is found by turning playlistDictionary's keys into an array in the
                // map's iteration order and taking element sortIndex. For example, keys Favourites
                // and Road with sortIndex 1 sort Road's list. An index of -1 or past the end
                // throws ArrayIndexOutOfBoundsException, and a missing list makes requireNonNull
                // throw, both before the preference write below.
                MusicPlayerService.sortSongsByOrder(Objects.requireNonNull(MainApp.playerService.playlistDictionary.get(MainApp.playerService.playlistDictionary.keySet().toArray()[sortIndex].toString())), false);
            }
            case 1 ->{
                if (sortPlayingList) {
                    MusicPlayerService.sortSongsReversed(MainApp.playerService.musicList,false,false);
                    for (final Song song: MainApp.playerService.musicList) {
                        if (song.path.equals(MainApp.playerService.currentSong.path)) {
                            MainApp.playerService.songPosition = song.position;
                            MainApp.playerService.playingRecyclerView.scrollToPosition(MainApp.playerService.songPosition);
                            break;
                        }
                    }
                    ln0.refreshList(MainApp.playerService.playingRecyclerView);
                }
                MusicPlayerService.sortSongsReversed(Objects.requireNonNull(MainApp.playerService.playlistDictionary.get(MainApp.playerService.playlistDictionary.keySet().toArray()[sortIndex].toString())), false,false);
            }
            case 2 -> {
                if (sortPlayingList) {
                    MusicPlayerService.sortSongsByOrder(MainApp.playerService.musicList,true);
                    for (final Song song: MainApp.playerService.musicList) {
                        if (song.path.equals(MainApp.playerService.currentSong.path)) {
                            MainApp.playerService.songPosition = song.position;
                            MainApp.playerService.playingRecyclerView.scrollToPosition(MainApp.playerService.songPosition);
                            break;
                        }
                    }
                    ln0.refreshList(MainApp.playerService.playingRecyclerView);
                }
                MusicPlayerService.sortSongsByOrder(Objects.requireNonNull(MainApp.playerService.playlistDictionary.get(MainApp.playerService.playlistDictionary.keySet().toArray()[sortIndex].toString())), true);
            }
            case 3 -> {
                if (sortPlayingList) {
                    MusicPlayerService.sortSongsReversed(MainApp.playerService.musicList,true,false);
                    for (final Song song: MainApp.playerService.musicList) {
                        if (song.path.equals(MainApp.playerService.currentSong.path)) {
                            MainApp.playerService.songPosition = song.position;
                            MainApp.playerService.playingRecyclerView.scrollToPosition(MainApp.playerService.songPosition);
                            break;
                        }
                    }
                    ln0.refreshList(MainApp.playerService.playingRecyclerView);
                }
                MusicPlayerService.sortSongsReversed(Objects.requireNonNull(MainApp.playerService.playlistDictionary.get(MainApp.playerService.playlistDictionary.keySet().toArray()[sortIndex].toString())), true,false);
            }
        }
        // listOrderMap is not changed here; it is saved after every call, whatever sortOrder was.
        MainApp.playerService.appPreferences.edit().putString("ListOrder", new com.google.gson.Gson().toJson(MainApp.playerService.listOrderMap)).apply();
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
        @SuppressWarnings("ConstantConditions")
        public void onClick(View v) {
        // Exceptions anywhere below are swallowed, and steps already done, such as hiding the
        // parent list, are not undone.
        try {
            // Taps are ignored once the parent list is hidden, so a second tap during the switch
            // does nothing.
            if (((RecyclerView) v.getParent()).getVisibility() != View.VISIBLE) return;
            ((RecyclerView) v.getParent()).setVisibility(View.GONE);
            // The playlist songs list is reused for this playlist, so playlistAdapter must be set before a
            // tap.
            MainApp.playerService.playlistSongsRecyclerView.setAdapter(playlistAdapter);
            // An empty playlist hides the fast scroller that holds the songs list and shows the
            // activity's empty text instead; adapter.contextRef must hold a MainActivityMusic, or
            // the cast throws.
            if (playlistAdapter.songs.size() == 0) {
                ((RecyclerViewFastScroller) MainApp.playerService.playlistSongsRecyclerView.getParent()).setVisibility(View.GONE);
                ((MainActivityMusic) adapter.contextRef.get()).playlistsEmptyText.setVisibility(View.VISIBLE);
            } else {
                ((RecyclerViewFastScroller) MainApp.playerService.playlistSongsRecyclerView.getParent()).setVisibility(View.VISIBLE);
                ((MainActivityMusic) adapter.contextRef.get()).playlistsEmptyText.setVisibility(View.GONE);
            }
            // The header takes this playlist's title, the back button appears and the menu button
            // gets the more-options icon.
            adapter.headerText.setText(titleView.getText());
            adapter.backButton.setVisibility(View.VISIBLE);
            adapter.menuButton.setImageResource(R.drawable.ic_more_vert_24);
            // The menu is shown only when albumsSongs has songs and the row is not the default
            // playlist. Both sortIndex 0 and the unset -1 hide it, and INVISIBLE keeps its space
            // in the layout.
            if (MainApp.playerService.albumsSongs != null && MainApp.playerService.albumsSongs.size() > 0 && sortIndex > 0) {
                adapter.menuButton.setVisibility(View.VISIBLE);
            } else adapter.menuButton.setVisibility(View.INVISIBLE);
            // The menu click passes this holder to ExpandClickListener with id 5.
            adapter.menuButton.setOnClickListener(new ExpandClickListener(5,this));
        } catch (Exception ignored) {
        }
    }
    @SuppressLint("NonConstantResourceId")
        @SuppressWarnings("ConstantConditions")
        @Override
        public boolean onLongClick(View v) {
        try {
            //Prevent Removal of default playlist
            if (sortIndex != 0) {
                // The dialog view is inflated with no parent and is handed to the builder below.
                final View dialogView = LayoutInflater.from(adapter.contextRef.get()).inflate(R.layout.default_dialog, null);
                TextView title = dialogView.findViewById(R.id.DialogTitleTextView);
                TextView message = dialogView.findViewById(R.id.DialogTextView);
                title.setText(R.string.DialogTitlePlaylist);
                message.setText(R.string.DialogTextPlaylist);
                // textColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; an
                // unparseable value throws, and the dialog is never shown.
                message.setTextColor(Color.parseColor(MainApp.playerService.textColor));
                //Show dialog to confirm removal
                rm0 builder = new rm0(adapter.contextRef.get());
                builder.s(dialogView);
                // OK gives this holder to DialogConfirmListener with id 3, which removes the
                // playlist keyed by titleView's text and notifies playerService.playlistAdapter;
                // Cancel goes to DialogCancelListener with id 11.
                builder.r(R.string.OK, new DialogConfirmListener(3,this));
                builder.q(R.string.Cancel, new DialogCancelListener(11));
                builder.p();
                builder.m().show();
            }
        } catch (Exception ignored) {
        }
        // Consumed where the dialog opens, so lifting the finger does not also open the playlist.
        return sortIndex != 0;
    }
}
