/*
 * Holds one group row. With setupAdapter true, bind turns the row position into a group key and
 * builds a SongAdapter over that group. It registers the adapter in the music service under the
 * adapter's mode plus the position, reapplies the stored sort order, and greys the row when every
 * song is discarded. With setupAdapter false it reads artwork from song files and hands it to the
 * UI thread through ImageLoadRunnable, until artLoaded is set. A click hides the group grid and
 * shows the stored SongAdapter in the shared song list; a long click opens a dialog to enable or
 * disable the whole group.
 */
package app.music.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
 * Row for one key of adapter.groups. The adapter sets position before each bind, and bind derives
 * groupKey from it. onClick and onLongClick read songAdapter and allDiscarded as the last bind(true)
 * left them.
 */
public final class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final TextView titleText;
    public final ImageView backgroundImage;
    public final AlbumAdapter adapter;
    /**
     * Built by bind(true) and null until then; onClick installs whatever it holds.
     */
    public SongAdapter songAdapter = null;
    /**
     * Stays -1 until AlbumAdapter.onBindViewHolder assigns the row index.
     */
    public int position = -1;
    public static final int DEFAULT_SORT_ORDER = 0;
    public String groupKey;
    /**
     * Starts true and is recomputed on each bind(true); an empty group keeps it true because the
     * loop finds no song outside discardedSongsList.
     */
    public boolean allDiscarded = true;
    /**
     * Once true, bind(false) returns early and bind(true) no longer puts the placeholder icon
     * back.
     */
    public boolean artLoaded;

    public AlbumViewHolder(AlbumAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        backgroundImage = view.findViewById(R.id.BackgroundImageView);
        titleText = view.findViewById(R.id.BackgroundArtistAlbumGenreText);

        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    // When this group is the one playing, the playing list is re-sorted too and the current song kept in view
    public final void applySortOrder(int sortOrder) {
        // Orders 0 and 2 call sortSongsByOrder and orders 1 and 3 call sortSongsReversed. The
        // first boolean is false for 0 and 1 and true for 2 and 3, and any other value sorts
        // nothing.
        switch (sortOrder) {
            case 0: {
                // List.equals compares elements in order, so this holds when the playing list has
                // the same songs in the same order as this group, whether or not it is the same
                // object.
                if (MainApp.musicService.musicList.equals(adapter.groups.get(groupKey))) {
                    MusicPlayerService.sortSongsByOrder(MainApp.musicService.musicList, false);
                    // The scan runs after the sort, so songPosition and the scroll target take the
                    // current song's index as the sort left it. If no song matches currentSong.path,
                    // both stay unchanged.
                    for (final Song song : MainApp.musicService.musicList) {
                        if (song.path.equals(MainApp.musicService.currentSong.path)) {
                            MainApp.musicService.songPosition = song.position;
                            MainApp.musicService.playingRecyclerView.scrollToPosition(song.position);
                            break;
                        }
                    }
                    ln0.refreshList(MainApp.musicService.playingRecyclerView);
                }
                // The group itself is sorted last, after the playing list. requireNonNull throws
                // if groupKey is no longer in groups, and bind's catch then swallows it.
                MainApp.musicService.sortSongsByOrder(Objects.requireNonNull(adapter.groups.get(groupKey)), false);
                break;
            }
            case 1: {
                if (MainApp.musicService.musicList.equals(adapter.groups.get(groupKey))) {
                    MusicPlayerService.sortSongsReversed(MainApp.musicService.musicList, false, false);
                    for (final Song song : MainApp.musicService.musicList) {
                        if (song.path.equals(MainApp.musicService.currentSong.path)) {
                            MainApp.musicService.songPosition = song.position;
                            MainApp.musicService.playingRecyclerView.scrollToPosition(song.position);
                            break;
                        }
                    }
                    ln0.refreshList(MainApp.musicService.playingRecyclerView);
                }
                MainApp.musicService.sortSongsReversed(Objects.requireNonNull(adapter.groups.get(groupKey)), false, false);
                break;
            }
            case 2: {
                if (MainApp.musicService.musicList.equals(adapter.groups.get(groupKey))) {
                    MusicPlayerService.sortSongsByOrder(MainApp.musicService.musicList, true);
                    for (final Song song : MainApp.musicService.musicList) {
                        if (song.path.equals(MainApp.musicService.currentSong.path)) {
                            MainApp.musicService.songPosition = song.position;
                            MainApp.musicService.playingRecyclerView.scrollToPosition(song.position);
                            break;
                        }
                    }
                    ln0.refreshList(MainApp.musicService.playingRecyclerView);
                }
                MainApp.musicService.sortSongsByOrder(Objects.requireNonNull(adapter.groups.get(groupKey)), true);
                break;
            }

            case 3: {
                if (MainApp.musicService.musicList.equals(adapter.groups.get(groupKey))) {
                    MusicPlayerService.sortSongsReversed(MainApp.musicService.musicList, true, false);
                    for (final Song song : MainApp.musicService.musicList) {
                        if (song.path.equals(MainApp.musicService.currentSong.path)) {
                            MainApp.musicService.songPosition = song.position;
                            MainApp.musicService.playingRecyclerView.scrollToPosition(song.position);
                            break;
                        }
                    }
                    ln0.refreshList(MainApp.musicService.playingRecyclerView);
                }
                MainApp.musicService.sortSongsReversed(Objects.requireNonNull(adapter.groups.get(groupKey)), true, false);
                break;
            }
        }
    }

    public final void bind(boolean setupAdapter) {
        try {
            adapter.noSongText.setTextColor(MainApp.musicService.textColorStates);
            adapter.headerText.setCompoundDrawableTintList(MainApp.musicService.titleColorStates);

            // Keys come in the map's ascending order, so position 0 is the smallest key. A
            // position past the end throws, and the outer catch abandons the whole bind.
            groupKey = adapter.groups.keySet().toArray()[position].toString();

            String artistName;
            // In mode "2" the artist comes from this group's first song; otherwise every row uses
            // the first song of the smallest key's group. An empty list throws here and stops the
            // bind.
            if (adapter.mode.equals("2"))
                artistName = Objects.requireNonNull(adapter.groups.get(groupKey)).get(0).artist;
            else
                artistName = Objects.requireNonNull(adapter.groups.firstEntry()).getValue().get(0).artist;
            // Only row 0 whose key equals the AllSongs string is relabelled with MusicAllSongs;
            // every other row shows its key as is.
            titleText.setText(position == 0 && groupKey.equals(adapter.contextRef.get().getString(R.string.AllSongs)) ? adapter.contextRef.get().getString(R.string.MusicAllSongs) : groupKey);

            if (setupAdapter) {
                // A new SongAdapter is made on every bind(true) and replaces the one stored under
                // the same key.
                songAdapter = new SongAdapter(adapter.contextRef.get(), adapter.groups.get(groupKey), adapter.listener);
                // The key is the mode text followed by the position, e.g. mode "2" and position 3
                // give "23".
                MainApp.musicService.songListAdapters.put(adapter.mode + position, songAdapter);
                // putIfAbsent keeps an order already chosen for this row, so a rebind reapplies it
                // instead of resetting to DEFAULT_SORT_ORDER.
                MainApp.musicService.listOrderMap.putIfAbsent(adapter.mode + position, DEFAULT_SORT_ORDER);
                // The stored order is reapplied, e.g. an earlier order 3 for this key sorts the
                // group again with sortSongsReversed and true.
                applySortOrder(Objects.requireNonNull(MainApp.musicService.listOrderMap.get(adapter.mode + position)));

                allDiscarded = true;
                for (Song song : songAdapter.songs)
                    if (!MainApp.musicService.discardedSongsList.contains(song.path)) {
                        allDiscarded = false;
                        break;
                    }

                // Discarded rows get the other background, a grey title and a half-opaque image.
                // The other values restore the normal look when the row is rebound after enabling.
                itemView.setBackgroundResource(allDiscarded ? R.drawable.round_corner_notifbuttons7 : R.drawable.round_corner_notifbuttons5);
                titleText.setTextColor(allDiscarded ? ColorStateList.valueOf(Color.GRAY) : MainApp.musicService.textColorStates);
                backgroundImage.setAlpha(allDiscarded ? .5f : 1f);

                // Without loaded art the row shows the album icon tinted to the text colour.
                if (!artLoaded) {
                    backgroundImage.setImageResource(R.drawable.ic_album_24);
                    backgroundImage.setImageTintList(MainApp.musicService.textColorStates);
                }

            } else {

                // Art that is already set is never read again for this holder.
                if (artLoaded) return;

                // The first group outside mode "2" takes the first artwork found among all of the artist's paths
                if (position == 0 && !adapter.mode.equals("2")) {
                    // Tries each of the artist's stored paths in turn, and a read error skips to
                    // the next path. If no path gives artwork, artLoaded stays false so a later
                    // call tries again.
                    for (String path : Objects.requireNonNull(MainApp.musicService.artistAlbumPaths.get(artistName)).values()) {

                        byte[] art;
                        try {
                            art = MusicPlayerService.readArtwork(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        if (art != null) {
                            try {
                                ((MainActivityMusic) adapter.contextRef.get()).runOnUiThread(new ImageLoadRunnable(this, art, 0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Set even if posting to the UI thread failed, so this row does not
                            // retry.
                            artLoaded = true;
                            return;
                        }
                    }
                } else
                    try {
                        // Other rows look up only the path stored under their own key for the
                        // artist; a missing entry or a read error leaves artLoaded false.
                        if (Objects.requireNonNull(MainApp.musicService.artistAlbumPaths.get(artistName)).containsKey(groupKey)) {
                            String path = Objects.requireNonNull(Objects.requireNonNull(MainApp.musicService.artistAlbumPaths.get(artistName)).get(groupKey));
                            byte[] art = MusicPlayerService.readArtwork(path);

                            if (art != null) {
                                ((MainActivityMusic) adapter.contextRef.get()).runOnUiThread(new ImageLoadRunnable(this, art, 1));
                                artLoaded = true;
                            }
                        }
                    } catch (Exception ignored) {
                    }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            // The parent of the tapped row is the group list; once it is hidden, further taps do
            // nothing, so the song list is not replaced twice.
            if (((RecyclerView)v.getParent()).getVisibility() != View.VISIBLE)
                return;
            ((RecyclerView)v.getParent()).setVisibility(View.GONE);
            // Shows the adapter from the last bind(true). The song list's parent must be a
            // RecyclerViewFastScroller, as the casts below require.
            adapter.songList.setAdapter(songAdapter);

            final boolean fromAllAlbums = adapter.headerText.getText().equals(adapter.contextRef.get().getString(R.string.AllAlbums));

            // At the top level the header becomes the row title; deeper in, the title is appended,
            // e.g. header "Artist A" and title "Album B" give "Artist A - Album B".
            adapter.headerText.setText(fromAllAlbums ?
                    titleText.getText() : String.format("%s - %s", adapter.headerText.getText(), titleText.getText()));

            adapter.backButton.setVisibility(View.VISIBLE);
            // An empty group hides the fast scroller and makes menuButton INVISIBLE, which unlike GONE
            // keeps its layout space.
            if (songAdapter.songs.size() > 0) {
                ((RecyclerViewFastScroller)adapter.songList.getParent()).setVisibility(View.VISIBLE);
                adapter.menuButton.setVisibility(View.VISIBLE);
            }
            else {
                ((RecyclerViewFastScroller)adapter.songList.getParent()).setVisibility(View.GONE);
                adapter.menuButton.setVisibility(View.INVISIBLE);
            }
            // Replaces any listener that a previously opened row set: the sort popup of this album.
            adapter.menuButton.setOnClickListener(new ExpandClickListener(3, this));

        } catch (Exception ignored) {
        }

    }

    @Override
    public boolean onLongClick(View v) {

        try {
            // The AllSongs row gets no dialog. Returning false lets Android treat the release as a
            // click, so the row opens instead.
            if (groupKey.equals(adapter.contextRef.get().getString(R.string.AllSongs))) {
                return false;
            }
            // Inflated without a parent; it is passed to the builder below.
            View dialogLayout = LayoutInflater.from(adapter.contextRef.get()).inflate(R.layout.default_dialog, null);
            TextView dialogTitle = dialogLayout.findViewById(R.id.DialogTitleTextView);
            TextView dialogText = dialogLayout.findViewById(R.id.DialogTextView);

            // allDiscarded is true when every song is discarded, so the dialog then offers enabling.
            if (allDiscarded) {
                dialogTitle.setText(R.string.EnableAlbum);
                dialogText.setText(R.string.EnableTextAlbum);
            } else {
                dialogTitle.setText(R.string.DisableAlbum);
                dialogText.setText(R.string.DisableTextAlbum);
            }

            // textColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // the exception is swallowed and no dialog appears.
            dialogText.setTextColor(Color.parseColor(MainApp.musicService.textColor));

            final rm0 builder =
                    new rm0(adapter.contextRef.get());

            builder.s(dialogLayout);

            // The handler reads songAdapter and allDiscarded only when OK is tapped, so it uses
            // the state of the latest bind(true), not the state when the dialog was built.
            builder
                    .r(R.string.OK, (dialogInterface, which) -> {
                        // An empty group leaves the discarded list untouched. The flag passed is
                        // allDiscarded as it stands when OK is tapped.
                        if (songAdapter.songs.size() > 0)
                            new DialogConfirmListener(0, this).onClick(dialogInterface, which);
                    });
            builder
                    .q(R.string.Cancel, new DialogCancelListener(4));

            builder.p();
            builder.m().show();

        } catch (Exception ignored) {
        }
        // Consumed, so lifting the finger does not also open the group.
        return true;
    }
}
