/*
 * Handles a user change on the rating bar for the current song, the musicList entry at
 * songPosition. It finds that song by path among the ratingDictionary buckets and removes it. It
 * then adds a new Song built from the removed one to the bucket for the rounded rating, re-sorts
 * every bucket and records the rating in ratingList by path. Last, it updates the ratings empty
 * view and notifies the rating adapters and song lists. A change not made by the user, a null or
 * empty musicList, or a song found in no bucket ends the call before anything is changed.
 */
package app.ui;

import android.view.View;
import android.widget.RatingBar;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.lang.ref.WeakReference;
import java.util.List;

import app.music.ui.SongAdapter;
import model.Song;
import app.util.PlaybackUiHelper;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;

/**
 * Moves the current song into the list of its new rating and refreshes the song lists.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final PlaybackUiHelper host;

    public RatingChangeListener(PlaybackUiHelper host) {
        this.host = host;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        try {
            if (MainApp.instance.musicList == null || MainApp.instance.musicList.size() <= 0 || !fromUser)
                return;
            Song ratedSong = null;
            boolean itemRemoved = false;
            for (List<Song> bucket : MainApp.instance.ratingDictionary.values()) {
                for (int i = 0; i < bucket.size(); ++i) {
                    try {
                        // A failure on one entry is caught, so the search goes on with the next
                        // index.
                        if (bucket.get(i).path.equals(MainApp.instance.musicList.get(MainApp.instance.songPosition).path)) {
                            ratedSong = bucket.get(i);
                            // Breaking right after remove avoids stepping over the shifted
                            // entries. itemRemoved then stops the outer loop, so only the first
                            // match is moved.
                            bucket.remove(i);
                            itemRemoved = true;
                            break;
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (itemRemoved) {
                    break;
                }
            }
            if (ratedSong == null) {
                return;
            }
            // Math.round maps the float rating to a bucket key: 3.5 gives 4, and 2.4 gives 2.
            MainApp.instance.ratingDictionary.get(Math.round(rating)).add(new Song(ratedSong));
            for (List<Song> bucket : MainApp.instance.ratingDictionary.values()) {
                MainApp.instance.sortSongsByOrder(bucket, false);
            }
            MainApp.instance.ratingList.put(MainApp.instance.musicList.get(MainApp.instance.songPosition).path, Math.round(rating));
            // The rating songs header and list visibility are updated only while ratingsPageRecyclerView
            // is gone.
            if (MainApp.instance.ratingsPageRecyclerView.getVisibility() == View.GONE) {
                int count = MainApp.instance.ratingSongsRecyclerView.getAdapter().getItemCount();
                if (count == 0) {
                    ((MainActivityMusic) ((WeakReference<?>) host.target).get()).ratingsEmptyText.setVisibility(View.VISIBLE);
                    ((RecyclerViewFastScroller) MainApp.instance.ratingSongsRecyclerView.getParent()).setVisibility(View.GONE);
                } else {
                    ((MainActivityMusic) ((WeakReference<?>) host.target).get()).ratingsEmptyText.setVisibility(View.GONE);
                    ((RecyclerViewFastScroller) MainApp.instance.ratingSongsRecyclerView.getParent()).setVisibility(View.VISIBLE);
                }
            }
            // The adapters are keyed "40" to "45", one for each star count from 0 to 5.
            for (int stars = 0; stars <= 5; stars++) {
                SongAdapter ratingAdapter = MainApp.instance.songListAdapters.get("4" + stars);
                ratingAdapter.notifyDataSetChanged();
            }
            MainApp.instance.playingRecyclerView.getAdapter().notifyDataSetChanged();
            MainApp.instance.ratingsPageRecyclerView.getAdapter().notifyDataSetChanged();
            MainApp.instance.ratingsAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }
}
