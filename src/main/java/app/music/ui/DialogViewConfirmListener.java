/*
 * Handles the confirm button of four dialogs. One removes the embedded album artwork from the
 * tagged file, one replaces a playlist's songs with the current selection, one saves the chosen
 * language, and one sets or clears the sleep timer. Every action reads and writes the shared music
 * service through MainApp.musicService, and each ends by reporting the outcome in a toast, except
 * setPlaylistSongs on failure, which changes nothing visible.
 */
package app.music.ui;

import static my.app.mixoomy.MainApp.musicService;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import model.Song;

import my.app.mixoomy.R;

import org.jaudiotagger.tag.TagOptionSingleton;

import playback.SleepTimer;

import app.ui.MainScreenHelper;

/**
 * OK handler for dialogs that act through one of their views. kind selects the action, and owner
 * and view are cast for it. Any kind other than 0 to 2 changes the sleep timer.
 */
public final class DialogViewConfirmListener implements DialogInterface.OnClickListener{
	public final View view;
	public final Object owner;
	public final int kind;

	public DialogViewConfirmListener(final Object owner, View view, int kind){
        this.kind = kind;
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		switch (kind){
			case 0:
				removeImage((SongAdapter) owner, (ImageView) view);
				break;
			case 1:
				setPlaylistSongs((PlaylistViewHolder) owner, (EditText) view);
                break;
			case 2:
				// The dialog is passed too, because the checked radio button is looked up through
				// it.
				changeLanguage((MainScreenHelper) owner, (RadioGroup) view, (app.work.AppDialog)dialog);
				break;
			default:
				changeSleepTimer((MainScreenHelper) owner, (Spinner) view);
				break;
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	private void removeImage(SongAdapter adapter, ImageView imageView){
        try {
            // Edits the tag and file that the service already holds in currentTag and
            // currentAudioFile; with none loaded the call throws and the error toast is shown.
            musicService.currentTag.deleteArtworkField();
            // Set before commit, so the write uses the tagging library's Android mode.
            TagOptionSingleton.getInstance().setAndroid(true);
            musicService.currentAudioFile.commit();
            // The dialog's picture is replaced by the placeholder icon, tinted with the service's
            // text colours.
            imageView.setImageResource(R.drawable.ic_album_24);
            imageView.setImageTintList(musicService.textColorStates);
            // Runs only after commit succeeds. Any exception aborts the remaining steps and says
            // so in a toast.
            Objects.requireNonNull(musicService.albumsRecyclerView.getAdapter()).notifyDataSetChanged();
            Objects.requireNonNull(musicService.artistsPageRecyclerView.getAdapter()).notifyDataSetChanged();
            // Every song list re-binds, so rows showing this album pick up the change.
            for (SongAdapter songAdapter : musicService.songListAdapters.values()) {
                songAdapter.notifyDataSetChanged();
            }
            Toast.makeText((Context) adapter.activityRef.get(), R.string.AlbumImageDeleted, Toast.LENGTH_SHORT).show();
        }catch (Exception e) {
            Toast.makeText((Context) adapter.activityRef.get(), R.string.ErrorOrUnsupportedAudio, Toast.LENGTH_SHORT).show();
        }
	}

	private void setPlaylistSongs(PlaylistViewHolder holder, EditText editText){
		// The typed name selects the playlist to fill. A name with no playlist makes get return
		// null, and the catch swallows it before anything has changed.
		String playlistName = editText.getText().toString();
        try {
            // Evaluated before the playlist changes, because afterwards its contents differ and
            // the comparison would no longer hold.
            boolean isPlayingList = musicService.musicList.equals(musicService.playlistDictionary.get(musicService.playlistDictionary.keySet().toArray()[holder.sortIndex].toString()));
            // The playlist is emptied, then refilled with new Song copies of selectedSongs. It
            // ends up holding exactly the selection, in the map's key order.
            musicService.playlistDictionary.get(playlistName).removeAll(musicService.playlistDictionary.get(playlistName));
            for (Song song : musicService.selectedSongs.values()) {
                musicService.playlistDictionary.get(playlistName).add(new Song(song));
            }
            // Re-applies the playlist's saved order, stored under "5" plus its index, and passes
            // along the playing check taken before the change.
            holder.applySortOrder(musicService.listOrderMap.get("5" + holder.sortIndex), isPlayingList);
            holder.playlistAdapter.notifyDataSetChanged();
            Toast.makeText(holder.adapter.contextRef.get(), R.string.SongsAddedToPlaylist, Toast.LENGTH_SHORT).show();
            // The selection is reset only when every step above succeeded.
            musicService.selectedSongs = new ConcurrentSkipListMap<>();
        } catch (Exception ignored) {}
	}

	private void changeLanguage(MainScreenHelper helper, RadioGroup radioGroup, app.work.AppDialog dialog){
		// The checked button's index is compared with the stored one, so confirming the same
		// language again saves nothing and shows no toast.
		if (musicService.languageSelection != radioGroup.indexOfChild(dialog.findViewById(radioGroup.getCheckedRadioButtonId()))) {
            // Stores the checked button's index among the group's children, not its ID. The value
            // is persisted under "LanguageSelection".
            musicService.languageSelection = radioGroup.indexOfChild(dialog.findViewById(radioGroup.getCheckedRadioButtonId()));
            musicService.appPreferences.edit().putInt("LanguageSelection", musicService.languageSelection).apply();
            Toast.makeText(helper.contextRef.get(), R.string.LanguageChanged, Toast.LENGTH_SHORT).show();
        }
	}

	private void changeSleepTimer(MainScreenHelper helper, Spinner spinner){
		// An unchanged selection leaves the running timer alone, so confirming again does not
		// restart its countdown.
		if (musicService.sleepTimerMinutes != spinner.getSelectedItemPosition()) {
            if (spinner.getSelectedItemPosition() > 0){
                // Spinner labels start with a number of minutes. For example, "15 ..." gives 15 *
                // 60000 = 900000 ms. Position 0 means no timer.
                long millis = Long.parseLong(spinner.getSelectedItem().toString().split(" ")[0])*60000L;
                try {
                    // The old timer is cancelled first, so only one timer runs.
                    if (musicService.sleepTimer != null) {
                        musicService.sleepTimer.cancel();
                    }
                    // start returns the timer, so the started instance is the one stored. If
                    // creating or starting it throws, the old timer has already been cancelled and
                    // none runs.
                    musicService.sleepTimer = new SleepTimer(musicService, millis).start();
                } catch (Exception ignored) {}
            }else if (musicService.sleepTimer != null){
                musicService.sleepTimer.cancel();
            }
            // Stores the spinner position, not a number of minutes.
            musicService.sleepTimerMinutes = spinner.getSelectedItemPosition();
        }
		// Shown even when the selection did not change.
		Toast.makeText(helper.contextRef.get(), R.string.AppSleep, Toast.LENGTH_SHORT).show();
	}
}
