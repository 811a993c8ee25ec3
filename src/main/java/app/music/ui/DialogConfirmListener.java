/*
 * Runs the action a user confirmed in a dialog once its positive button is pressed. id selects the
 * branch and dataObject carries what that branch acts on. Song exclusion is kept as file paths in
 * MainApp.playerService.discardedSongsList. After an exclusion changes, every song adapter is
 * redrawn and the playing, artists and albums lists are passed to ln0.refreshList. The other
 * branches either remove a custom background, shifting the stored theme indexes and saving them to
 * appPreferences, or remove a playlist from playlistDictionary.
 */
package app.music.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.internal.ads.ln0;

import model.Song;

import java.util.List;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object dataObject;
    public DialogConfirmListener(int id, Object dataObject){
        this.id = id;
        this.dataObject = dataObject;
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // id fixes dataObject's type: 0 is an AlbumViewHolder, 1 an ArtistAlbumViewHolder, 2 a
        // BackgroundViewHolder, 3 a PlaylistViewHolder and any other value a Song; a mismatched
        // pair throws ClassCastException, which nothing here catches.
        switch (id) {
            //Toggle exclude all album songs
            case 0 -> {
                // holder.allDiscarded decides the direction for the whole album at once, rather
                // than each song being toggled on its own.
                AlbumViewHolder holder = (AlbumViewHolder) dataObject;

                for (final Song song : holder.songAdapter.songs) {
                    // An album whose songs are all discarded has them taken off the discarded list;
                    // any other has them added.
                    if (holder.allDiscarded) MainApp.playerService.discardedSongsList.remove(song.path);
                    else{
                        // The contains check keeps each path in the list at most once, so
                        // excluding an album whose songs are partly excluded already adds only the
                        // missing paths.
                        if (!MainApp.playerService.discardedSongsList.contains(song.path))
                            MainApp.playerService.discardedSongsList.add(song.path);
                    }
                }
                //Refresh all song adapters
                for (final SongAdapter songAdapter : MainApp.playerService.songListAdapters.values()) {
                    // Exclusion is drawn per row, so every adapter in songListAdapters is redrawn in
                    // full.
                    songAdapter.notifyDataSetChanged();
                }
                //Refresh the playlist, album and playing lists
                ln0.refreshList(MainApp.playerService.artistsPageRecyclerView);
                ln0.refreshList(MainApp.playerService.albumsRecyclerView);
                ln0.refreshList(MainApp.playerService.playingRecyclerView);
            }
            case 1 -> {
                ArtistAlbumViewHolder holder = (ArtistAlbumViewHolder) dataObject;
                //Toggle exclude all artist songs
                for (final List<Song>songLists: holder.albumAdapter.groups.values()) {
                    for (final Song song : songLists) {
                        if (holder.allDiscarded) MainApp.playerService.discardedSongsList.remove(song.path);
                        else{
                            if (!MainApp.playerService.discardedSongsList.contains(song.path))
                                MainApp.playerService.discardedSongsList.add(song.path);
                        }
                    }
                }
                //Refresh all song adapters
                for (final SongAdapter songAdapter : MainApp.playerService.songListAdapters.values()) {
                    songAdapter.notifyDataSetChanged();
                }
                //Refresh the playlist, album and playing lists
                ln0.refreshList(MainApp.playerService.artistsPageRecyclerView);
                ln0.refreshList(MainApp.playerService.albumsRecyclerView);
                ln0.refreshList(MainApp.playerService.playingRecyclerView);
            }
            case 2 -> {
                BackgroundViewHolder holder = (BackgroundViewHolder) dataObject;
                //Reset or shift the selected app background index
                if (Integer.parseInt(MainApp.playerService.appTheme) == holder.position) {
                    holder.adapter.contextRef.get().currentBackground = "0";
                    MainApp.playerService.appTheme = holder.adapter.contextRef.get().currentBackground;
                    // Only when the background in use was itself removed is it applied again to
                    // the window's decor view.
                    MainApp.playerService.themeHelper.applyBackground(holder.adapter.contextRef.get().getWindow().getDecorView());
                } else if (Integer.parseInt(MainApp.playerService.appTheme) > holder.position) {
                    holder.adapter.contextRef.get().currentBackground = String.valueOf(Integer.parseInt(MainApp.playerService.appTheme) - 1);
                    MainApp.playerService.appTheme = holder.adapter.contextRef.get().currentBackground;
                }

                // The notification bar index follows the same rule and is redrawn through
                // updateNotificationBackground only when it is reset.
                if (Integer.parseInt(MainApp.playerService.notBarTheme) == holder.position) {
                    holder.adapter.contextRef.get().currentBackground = "0";
                    MainApp.playerService.notBarTheme = holder.adapter.contextRef.get().currentBackground;
                    MainApp.playerService.themeHelper.updateNotificationBackground();
                } else if (Integer.parseInt(MainApp.playerService.notBarTheme) > holder.position) {
                    holder.adapter.contextRef.get().currentBackground = String.valueOf(Integer.parseInt(MainApp.playerService.notBarTheme) - 1);
                    MainApp.playerService.notBarTheme = holder.adapter.contextRef.get().currentBackground;
                }
                // The screen's mode picks which of the two is its current background
                holder.adapter.contextRef.get().currentBackground = holder.adapter.contextRef.get().changeBackground ? MainApp.playerService.appTheme : MainApp.playerService.notBarTheme;
                // The entry is looked up in backgrounds at holder.position before the next line
                // removes that index; swapping the two lines would take a different entry out of
                // customBackgrounds.
                MainApp.playerService.customBackgrounds.remove(holder.adapter.contextRef.get().backgrounds.get(holder.position));
                holder.adapter.contextRef.get().backgrounds.remove(holder.position);
                // The whole remaining list is saved again, with both indexes; apply() writes in the
                // background and does not report failure.
                MainApp.playerService.appPreferences.edit().putString("CustomBackgrounds", new com.google.gson.Gson().toJson(MainApp.playerService.customBackgrounds))
                        .putString("AppTheme", MainApp.playerService.appTheme).putString("NotBarTheme", MainApp.playerService.notBarTheme).apply();
                holder.adapter.notifyDataSetChanged();
            }
            //Remove playlist
            case 3 -> {
                PlaylistViewHolder holder = (PlaylistViewHolder) dataObject;
                // Playlists are keyed by the title shown in their row, so the key is read back
                // from titleView's text.
                MainApp.playerService.playlistDictionary.remove(holder.titleView.getText().toString());
                MainApp.playerService.playlistAdapter.notifyDataSetChanged();
                //Notify User that playlist has been removed
                Toast.makeText(holder.adapter.contextRef.get(), R.string.PlaylistRemoved, Toast.LENGTH_SHORT).show();
            }
          //Toggle exclude song
            default -> {
                // A single song is toggled by its own path, so it is added when absent and removed
                // when present, whatever the state of its album.
                final Song song = (Song) dataObject;
                if (!MainApp.playerService.discardedSongsList.contains(song.path)) MainApp.playerService.discardedSongsList.add(song.path);
                else MainApp.playerService.discardedSongsList.remove(song.path);

                for (final SongAdapter songAdapter: MainApp.playerService.songListAdapters.values()) {
                    songAdapter.notifyDataSetChanged();
                }

                ln0.refreshList(MainApp.playerService.playingRecyclerView);
                ln0.refreshList(MainApp.playerService.artistsPageRecyclerView);
                ln0.refreshList(MainApp.playerService.albumsRecyclerView);
            }
        }
    }
}
