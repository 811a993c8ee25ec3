/*
 * Binds one row of a grouped song list, showing a title and a count, to the SongAdapter that lists
 * that group's songs. A click hides the group list and shows the row's songs in
 * adapter.musicSelection. applySortOrder re-sorts the group's list in
 * musicService.genresAlbumsSongs, found by this row's position in the map's key order. When that
 * list equals the playing queue, it first sorts musicList, finds the current song again to update
 * songPosition and scroll to it, and refreshes the playing view.
 */
package app.music.ui;

import static my.app.mixoomy.MainApp.musicService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ln0;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.util.Objects;


import app.listeners.ExpandClickListener;

import model.Song;

import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

public final class SongGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
	/**
	 * The only named order value; orders 1 to 3 appear as literals in applySortOrder.
	 */
	public static final int DEFAULT_SORT_ORDER = 0;
	public final TextView titleView;
	public final TextView countView;
	public final ArtistAlbumAdapter adapter;
	/**
	 * Starts null and is assigned from outside after construction; onClick uses it as the adapter
	 * for the song list.
	 */
	public SongAdapter songAdapter;
	public int position;

	public SongGroupViewHolder(final ArtistAlbumAdapter adapter, View view){
        super(view);
		songAdapter = null;
		// -1 means no row is bound yet. applySortOrder indexes the key array with position, so
		// position has to be set before any sort runs.
		position = -1;
		this.adapter = adapter;
        titleView = view.findViewById(R.id.SongGenreRatingPlaylistImage);
        countView = view.findViewById(R.id.SongGenreRatingPlaylistNumber);
        // The whole row view is the click target, and this holder handles the click.
        view.setOnClickListener(this);
    }


    /**
     * Orders 0 and 2 call sortSongsByOrder with false and true. Orders 1 and 3 call
     * sortSongsReversed with false and true. Any other value does nothing.
     */
    public final void applySortOrder(int sortOrder){
        switch (sortOrder){
            case DEFAULT_SORT_ORDER:
                // The key is taken by index from keySet().toArray(), so position 2 picks the third
                // key in the map's iteration order. A position of -1 throws
                // ArrayIndexOutOfBoundsException, and the exception is not caught here.
                if (musicService.musicList.equals(musicService.genresAlbumsSongs.get(musicService.genresAlbumsSongs.keySet().toArray()[position].toString()))) {
                    // The queue is sorted before the search below so that the matched song's
                    // position field is read after the sort.
                    MusicPlayerService.sortSongsByOrder(musicService.musicList, false);
                    for (Song song : musicService.musicList) {
                        // Songs are matched by path, and the loop stops at the first match. If no
                        // song matches, songPosition keeps its old value. A null currentSong
                        // throws as soon as the list is non-empty.
                        if (song.path.equals(musicService.currentSong.path)) {
                            musicService.songPosition = song.position;
                            musicService.playingRecyclerView.scrollToPosition(musicService.songPosition);
                            break;
                        }
                    }
                    // Refreshes the playing view after the scroll so that its rows show the new
                    // order.
                    ln0.refreshList(musicService.playingRecyclerView);
                }
                // The group's own list is sorted in every case, whether or not it matched the
                // queue. requireNonNull throws if the key maps to null.
                MusicPlayerService.sortSongsByOrder(Objects.requireNonNull(musicService.genresAlbumsSongs.get(musicService.genresAlbumsSongs.keySet().toArray()[position].toString())), false);
                break;
            // The same steps as order 0, but using sortSongsReversed with first flag false; the
            // second flag is false in every case.
            case 1:
                if (musicService.musicList.equals(musicService.genresAlbumsSongs.get(musicService.genresAlbumsSongs.keySet().toArray()[position].toString()))) {
                    MusicPlayerService.sortSongsReversed(musicService.musicList, false, false);
                    for (Song song : musicService.musicList) {
                        if (song.path.equals(musicService.currentSong.path)) {
                            musicService.songPosition = song.position;
                            musicService.playingRecyclerView.scrollToPosition(musicService.songPosition);
                            break;
                        }
                    }
                    ln0.refreshList(musicService.playingRecyclerView);
                }
                MusicPlayerService.sortSongsReversed(Objects.requireNonNull(musicService.genresAlbumsSongs.get(musicService.genresAlbumsSongs.keySet().toArray()[position].toString())), false, false);
                break;
            // The same steps as order 0, with the sort flag set to true.
            case 2:
                if (musicService.musicList.equals(musicService.genresAlbumsSongs.get(musicService.genresAlbumsSongs.keySet().toArray()[position].toString()))) {
                    MusicPlayerService.sortSongsByOrder(musicService.musicList, true);
                    for (Song song : musicService.musicList) {
                        if (song.path.equals(musicService.currentSong.path)) {
                            musicService.songPosition = song.position;
                            musicService.playingRecyclerView.scrollToPosition(musicService.songPosition);
                            break;
                        }
                    }
                    ln0.refreshList(musicService.playingRecyclerView);
                }
                MusicPlayerService.sortSongsByOrder(Objects.requireNonNull(musicService.genresAlbumsSongs.get(musicService.genresAlbumsSongs.keySet().toArray()[position].toString())), true);
                break;
            // The same steps as order 1, with the first flag of sortSongsReversed set to true.
            case 3:
                if (musicService.musicList.equals(musicService.genresAlbumsSongs.get(musicService.genresAlbumsSongs.keySet().toArray()[position].toString()))) {
                    MusicPlayerService.sortSongsReversed(musicService.musicList, true, false);
                    for (Song song : musicService.musicList) {
                        if (song.path.equals(musicService.currentSong.path)) {
                            musicService.songPosition = song.position;
                            musicService.playingRecyclerView.scrollToPosition(musicService.songPosition);
                            break;
                        }
                    }
                    ln0.refreshList(musicService.playingRecyclerView);
                }
                MusicPlayerService.sortSongsReversed(Objects.requireNonNull(musicService.genresAlbumsSongs.get(musicService.genresAlbumsSongs.keySet().toArray()[position].toString())), true, false);
                break;
        }
    }

	@Override
    public void onClick(View view){
        try {
            // Acts only while the group list is visible. It hides that list and shows this group's
            // songs in the adapter's song list. Any exception, including a null songAdapter or a parent of another
            // type, is swallowed and the click does nothing.
            if (((RecyclerView) view.getParent()).getVisibility() == View.VISIBLE) {
                ((RecyclerView) view.getParent()).setVisibility(View.GONE);
                // The group list is hidden before the song list takes songAdapter. Once that
                // parent is no longer VISIBLE, later clicks on group rows do nothing.
                adapter.musicSelection.setAdapter(songAdapter);
                adapter.artistAlbumText.setText(titleView.getText());
                adapter.artistAlbumImage1.setVisibility(View.VISIBLE);
                // An empty group hides the map icon and the fast-scroll container, which leaves
                // only the title showing.
                if (songAdapter.songs.size() > 0){
                    ((ImageView) adapter.artistMap).setVisibility(View.VISIBLE);
                    ((RecyclerViewFastScroller) adapter.musicSelection.getParent()).setVisibility(View.VISIBLE);
                }
                else {
                    ((ImageView) adapter.artistMap).setVisibility(View.INVISIBLE);
                    ((RecyclerViewFastScroller) adapter.musicSelection.getParent()).setVisibility(View.GONE);
                }

                ((ImageView)adapter.artistMap).setOnClickListener(new ExpandClickListener(4, this));
            }
        } catch (Exception ignored) {}
    }
}
