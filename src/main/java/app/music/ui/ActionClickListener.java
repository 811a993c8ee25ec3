/*
 * Routes a click to one of four UI actions: opening an image chooser for song artwork, confirming
 * removal of the current artwork, or taking the playlists or ratings page from an open single list
 * back to the list of all lists. The two artwork actions share musicService.lastTapTime as a 500
 * ms debounce with other handlers. The two list actions read the visibility of the activity's back
 * icon to tell whether a single list is open. All state is held in the global musicService and in
 * the MainActivityMusic reached through the adapter's activity reference or the fragment's
 * activity.
 */
package app.music.ui;

import static my.app.mixoomy.MainApp.musicService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.rm0;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import app.listeners.ExpandClickListener;
import app.screens.PlaylistSelectionFragment;
import app.screens.RatingSelectionFragment;

import java.io.File;
import java.lang.ref.Reference;
import java.util.Objects;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.R;

import org.jaudiotagger.tag.Tag;

import dialogs.DialogCancelListener;

/**
 * One listener for four actions chosen by kind. first and second are cast for that kind, so wrong
 * types throw ClassCastException on click. Any kind other than 0 to 2 runs showAllRatings.
 */
public final class ActionClickListener implements View.OnClickListener{
	/**
	 * Holds a SongAdapter for kinds 0 and 1, and a PlaylistSelectionFragment or
	 * RatingSelectionFragment otherwise.
	 */
	public final Object first;
	/**
	 * Holds the chooser Intent for kind 0, the artwork ImageView for kind 1, and for the list
	 * kinds a root View that is searched for NoSongFoundText.
	 */
	public final Object second;
	public final int kind;

	public ActionClickListener(final Object first, int kind, final Object second){
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onClick(View view){
		switch (kind){
			case 0:
				pickArtworkImage((SongAdapter) first, (Intent) second);
				break;
			case 1:
				confirmRemoveImage((SongAdapter) first, (ImageView) second);
				break;
			case 2:
				showAllPlaylists((PlaylistSelectionFragment) first, (View) second);
				break;
			default:
				showAllRatings((RatingSelectionFragment) first, (View) second);
                break;
		}
	}

	private void pickArtworkImage(SongAdapter adapter, Intent intent){
		// Uses the same 500 ms debounce as the other handlers that share lastTapTime.
		if (SystemClock.elapsedRealtime() - musicService.lastTapTime >= 500L) {
			musicService.lastTapTime = SystemClock.elapsedRealtime();
			// listFiles returns null when the root can't be read, and requireNonNull then throws.
			// The tap time set above is kept, so no chooser opens and further taps are blocked for
			// 500 ms.
			File[] files = Environment.getExternalStorageDirectory().listFiles();
			Objects.requireNonNull(files);
			Reference activityRef = adapter.activityRef;
			// Rescan the storage root so that recently added images are offered by the picker
			for (File file : files) {
				try {
					// Each scan runs with no callback. A failure on one entry is swallowed and the
					// loop moves on, and that includes a cleared activity reference that gives a
					// NullPointerException.
					MediaScannerConnection.scanFile(((Context) activityRef.get()).getApplicationContext(), new String[]{file.toString()}, null, null);
				} catch (Exception ignored) {}
			}
			MainActivityMusic activity = (MainActivityMusic) activityRef.get();
			// Request code 1 marks the chosen image when the result comes back to the activity.
			// Unlike the scan loop, a cleared reference here is not caught.
			activity.startActivityIfNeeded(Intent.createChooser(intent, activity.getString(R.string.BackgroundSelectImage)), 1);
		}
	}

	private void confirmRemoveImage(SongAdapter adapter, ImageView imageView){
		Tag tag = musicService.currentTag;
		Reference activityRef = adapter.activityRef;
		// With no tag or no embedded artwork, a toast is shown instead of the dialog. That path
		// skips the debounce and leaves lastTapTime unchanged.
		if (tag != null && tag.getFirstArtwork() != null) {
			if (SystemClock.elapsedRealtime() - musicService.lastTapTime >= 500L) {
				musicService.lastTapTime = SystemClock.elapsedRealtime();
				View dialogView = LayoutInflater.from((Context) activityRef.get()).inflate(R.layout.generic_dialog, null);
				TextView titleView = dialogView.findViewById(R.id.DialogTitleTextView);
				TextView textView = dialogView.findViewById(R.id.DialogTextView);
				titleView.setText(((Context) activityRef.get()).getString(R.string.RemoveImageTitle));
				textView.setText(((Context) activityRef.get()).getString(R.string.RemoveImageText));
				textView.setTextColor(Color.parseColor(musicService.textColor));
				rm0 builder = new rm0((Context) activityRef.get());
				builder.s(dialogView);
				// OK runs DialogViewConfirmListener with kind 0, which deletes the artwork.
				builder.r(R.string.OK, new DialogViewConfirmListener(adapter, imageView, 0));
				builder.q(R.string.Cancel, new DialogCancelListener(7));
				builder.p();
				builder.m().show();
			}
		} else {
			Toast.makeText((Context) activityRef.get(), R.string.AlbumImageEmpty, Toast.LENGTH_SHORT).show();
		}
	}

	private void showAllRatings(RatingSelectionFragment ratingsFragment, View view){
		// An INVISIBLE back icon marks the ratings page as already at its top level, so clicking
		// again there does nothing.
		if (((MainActivityMusic)ratingsFragment.requireActivity()).ratingsIcon.getVisibility() != View.INVISIBLE){
			view.findViewById(R.id.NoSongFoundText).setVisibility(View.GONE);
			((MainActivityMusic)ratingsFragment.requireActivity()).ratingsText.setText(R.string.AllRatings);
			((RecyclerViewFastScroller) musicService.ratingSongsRecyclerView.getParent()).setVisibility(View.GONE);
			// Detaching the adapter drops the rows of the open list before the page of all ratings
			// is shown again.
			musicService.ratingSongsRecyclerView.setAdapter(null);
			musicService.ratingsPageRecyclerView.setVisibility(View.VISIBLE);
            ((MainActivityMusic)ratingsFragment.requireActivity()).ratingsIcon.setVisibility(View.INVISIBLE);
            ((MainActivityMusic)ratingsFragment.requireActivity()).ratingsActionIcon.setVisibility(View.INVISIBLE);
        }
	}

	private void showAllPlaylists(PlaylistSelectionFragment playlistsFragment, View view){
        // Same pattern as showAllRatings. Here GONE on the back button marks the top-level state.
        if (((MainActivityMusic)playlistsFragment.requireActivity()).playlistsIcon.getVisibility() != View.GONE){
            view.findViewById(R.id.NoSongFoundText).setVisibility(View.GONE);
            ((MainActivityMusic)playlistsFragment.requireActivity()).playlistsText.setText(R.string.AllPlaylists);
            ((RecyclerViewFastScroller) musicService.playlistSongsRecyclerView.getParent()).setVisibility(View.GONE);
            // Same detach-then-show order as the ratings case: the open playlist's rows are
            // dropped before the list of playlists is shown.
            musicService.playlistSongsRecyclerView.setAdapter(null);
            musicService.playlistsPageRecyclerView.setVisibility(View.VISIBLE);
            ((MainActivityMusic)playlistsFragment.requireActivity()).playlistsActionIcon.setImageResource(R.drawable.ic_playlist_add_24);
            // The open playlist had taken the action icon over: it is "+" again
            ((MainActivityMusic)playlistsFragment.requireActivity()).playlistsActionIcon.setVisibility(View.VISIBLE);
            ((MainActivityMusic)playlistsFragment.requireActivity()).playlistsActionIcon.setOnClickListener(new ExpandClickListener(9, playlistsFragment));
            ((MainActivityMusic)playlistsFragment.requireActivity()).playlistsIcon.setVisibility(View.GONE);
        }
	}
}
