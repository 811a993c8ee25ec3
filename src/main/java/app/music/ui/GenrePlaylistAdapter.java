/*
 * Lists either playlists or ratings in one grid, chosen by type. Type 0 uses
 * musicService.playlistDictionary and PlaylistViewHolder; any other value uses ratingDictionary
 * and PlaylistMenuHolder. Both inflate the same row layout and take the header, back and menu
 * buttons from the RecyclerView's parent layout. On bind a row hides the matching empty-state text
 * and writes its title and song count. It then builds a SongAdapter for its songs, registers it in
 * the service's songListAdapters, and seeds listOrderMap with order 0 under "5" plus the index for
 * playlists or "4" plus the position for ratings.
 */
package app.music.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;


import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class GenrePlaylistAdapter extends RecyclerView.Adapter {
    public ImageView backButton;
    public ImageView menuButton;
    public TextView headerText;
    public final WeakReference<Context> contextRef;
    public final MainActivityMusic listener;
    /**
     * 0 selects playlists; every other value selects ratings in all the switches below.
     */
    public final int type;

    public GenrePlaylistAdapter(Context context, MainActivityMusic listener, int type) {
        this.type = type;
        // Both branches store the same context and listener, so type only matters in the later
        // methods.
        switch (type) {
            default:
                this.contextRef = new WeakReference<>(context);
                this.listener = listener;
                break;
            case 1:
                this.contextRef = new WeakReference<>(context);
                this.listener = listener;
                break;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every type returns the position itself as the stable id.
        switch (this.type) {
            case 0:
                return position;
        }
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView reuses a holder only for the same
        // row.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // The RecyclerView's parent must be a RelativeLayout containing these ids; otherwise the
        // cast or the lookups fail.
        switch (this.type) {
            case 0:
                View playlistItemView = LayoutInflater.from(this.contextRef.get()).inflate(R.layout.recycler_view_item_genre_rating_playlist, recyclerView, false);
                this.backButton = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumImage1);
                this.menuButton = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumImage2);
                this.headerText = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumText);
                // Only the playlist type points playlistSongsRecyclerView at the shared MusicSelection
                // list.
                MainApp.musicService.playlistSongsRecyclerView = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.MusicSelection);
                // menuButton is hidden when albumsSongs is null or empty.
                if (MainApp.musicService.albumsSongs == null || MainApp.musicService.albumsSongs.size() <= 0) {
                    this.menuButton.setVisibility(View.GONE);
                } else {
                    this.menuButton.setVisibility(View.VISIBLE);
                }
                return new PlaylistViewHolder(this, playlistItemView);
            default:
                // Ratings leave playlistSongsRecyclerView and the menu button's visibility as they
                // were.
                View ratingItemView = LayoutInflater.from(this.contextRef.get()).inflate(R.layout.recycler_view_item_genre_rating_playlist, recyclerView, false);
                this.backButton = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumImage1);
                this.menuButton = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumImage2);
                this.headerText = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumText);
                return new PlaylistMenuHolder(this, ratingItemView);
        }
    }

    @Override
    public final int getItemCount() {
        // The row count is the current dictionary size, read on each call; a null dictionary gives
        // 0.
        switch (this.type) {
            case 0:
                if (MainApp.musicService.playlistDictionary != null) {
                    return MainApp.musicService.playlistDictionary.size();
                }
                return 0;
            default:
                if (MainApp.musicService.ratingDictionary != null) {
                    return MainApp.musicService.ratingDictionary.size();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                PlaylistViewHolder playlistHolder = (PlaylistViewHolder) holder;
                // sortIndex is the row's index into the playlist dictionary's key order.
                playlistHolder.sortIndex = position;

                // Any bound row means the list is non-empty. A context that is not
                // MainActivityMusic, or that is gone, is ignored.
                try {
                    ((MainActivityMusic) this.contextRef.get()).playlistsEmptyText.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }

                try {
                    playlistHolder.titleView.setTextSize(20f);
                    playlistHolder.numberView.setTextSize(14f);

                    // Keys are taken by index from the dictionary's key set, so row order follows
                    // its iteration order. Row 0 with the MostPlayedOrdered key shows MostPlayed,
                    // and row 1 with FavoritesOrdered shows Favorites. Other keys, including those
                    // names at other rows, show as stored.
                    if (playlistHolder.sortIndex == 0)
                        if (MainApp.musicService.playlistDictionary.keySet().toArray()[playlistHolder.sortIndex].toString()
                                .equals(playlistHolder.adapter.contextRef.get().getString(R.string.MostPlayedOrdered))) {
                            playlistHolder.titleView.setText(playlistHolder.adapter.contextRef.get().getString(R.string.MostPlayed));
                        } else
                            playlistHolder.titleView.setText(MainApp.musicService.playlistDictionary.keySet().toArray()[playlistHolder.sortIndex].toString());
                    else if (playlistHolder.sortIndex == 1)
                        if (MainApp.musicService.playlistDictionary.keySet().toArray()[playlistHolder.sortIndex].toString()
                                .equals(playlistHolder.adapter.contextRef.get().getString(R.string.FavoritesOrdered)))
                            playlistHolder.titleView.setText(playlistHolder.adapter.contextRef.get().getString(R.string.Favorites));
                        else
                            playlistHolder.titleView.setText(MainApp.musicService.playlistDictionary.keySet().toArray()[playlistHolder.sortIndex].toString());
                    else
                        playlistHolder.titleView.setText(MainApp.musicService.playlistDictionary.keySet().toArray()[playlistHolder.sortIndex].toString());

                    // Formatted with Locale.ENGLISH, e.g. a list of 12 gives "12 " followed by the
                    // Songs string. requireNonNull throws when the key maps to null, which takes
                    // the early return below.
                    playlistHolder.numberView.setText(
                            String.format(Locale.ENGLISH, "%s %s", Objects.requireNonNull(MainApp.musicService.playlistDictionary.get(MainApp.musicService.playlistDictionary.keySet().toArray()[playlistHolder.sortIndex].toString())).size(),
                                    playlistHolder.adapter.contextRef.get().getString(R.string.Songs)));
                } catch (Exception e) {
                    // A failed label leaves this row without a SongAdapter and without entries in
                    // songListAdapters or listOrderMap.
                    return;
                }

                try {
                    // The SongAdapter wraps the list stored under the row's key; it is built only
                    // after the labels succeeded.
                    playlistHolder.playlistAdapter = new SongAdapter(playlistHolder.adapter.contextRef.get(),
                            MainApp.musicService.playlistDictionary.get(MainApp.musicService.playlistDictionary.keySet().toArray()[playlistHolder.sortIndex].toString()), playlistHolder.adapter.listener);
                    // The key is "5" plus the index, e.g. "52" for row 2; putIfAbsent keeps an
                    // order chosen earlier for that key.
                    MainApp.musicService.songListAdapters.put("5" + playlistHolder.sortIndex, playlistHolder.playlistAdapter);
                    MainApp.musicService.listOrderMap.putIfAbsent("5" + playlistHolder.sortIndex, 0);

                    ((MainActivityMusic) playlistHolder.adapter.contextRef.get()).playlistsEmptyText.setTextColor(MainApp.musicService.textColorStates);
                    playlistHolder.titleView.setTextColor(MainApp.musicService.textColorStates);
                    playlistHolder.numberView.setTextColor(MainApp.musicService.textColorStates);
                    playlistHolder.adapter.headerText.setCompoundDrawableTintList(MainApp.musicService.titleColorStates);
                } catch (Exception ignored) {
                }
                break;

            default:
                PlaylistMenuHolder menuHolder = (PlaylistMenuHolder) holder;
                // position picks the label key by index here and, below, is also the key for the
                // count and the song list.
                menuHolder.position = position;

                // Hides ratingsEmptyText as soon as any rating row binds.
                try {
                    ((MainActivityMusic) this.contextRef.get()).ratingsEmptyText.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }

                try {
                    menuHolder.ratingText.setTextSize(40f);
                    menuHolder.numberText.setTextSize(14f);

                    // The label is the key followed by a star, e.g. key 4 gives "4 ★".
                    menuHolder.ratingText.setText(String
                            .format(Locale.ENGLISH, "%s \u2605",
                                    MainApp.musicService.ratingDictionary.keySet().toArray()[menuHolder.position].toString()));

                    // Looked up with the position as key; if ratingDictionary has nothing under
                    // it, requireNonNull throws and the row returns without a SongAdapter.
                    menuHolder.numberText.setText(
                            String.format(Locale.ENGLISH, "%s %s",
                                    Objects.requireNonNull(MainApp.musicService.ratingDictionary.get(menuHolder.position)).size(),
                                    menuHolder.adapter.contextRef.get().getString(R.string.Songs)));
                } catch (Exception e) {
                    return;
                }

                try {
                    // Registered under "4" plus the position, e.g. "43"; putIfAbsent keeps an
                    // order chosen earlier for that key.
                    menuHolder.songAdapter = new SongAdapter(menuHolder.adapter.contextRef.get(), MainApp.musicService.ratingDictionary.get(menuHolder.position), menuHolder.adapter.listener);
                    MainApp.musicService.songListAdapters.put("4" + menuHolder.position, menuHolder.songAdapter);
                    MainApp.musicService.listOrderMap.putIfAbsent("4" + menuHolder.position, 0);

                    ((MainActivityMusic) menuHolder.adapter.contextRef.get()).ratingsEmptyText.setTextColor(MainApp.musicService.textColorStates);
                    menuHolder.ratingText.setTextColor(MainApp.musicService.textColorStates);
                    menuHolder.numberText.setTextColor(MainApp.musicService.textColorStates);
                    menuHolder.adapter.headerText.setCompoundDrawableTintList(MainApp.musicService.titleColorStates);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
