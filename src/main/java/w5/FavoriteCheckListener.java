/*
 * Checkbox listener that edits the Favourites list in the service's playlist map and refreshes the
 * playlist view; a one-shot service flag lets a programmatic check pass without any edit.
 */
package w5;

import android.widget.CompoundButton;

import java.util.List;

import app.util.PlaybackUiHelper;
import model.Song;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

// Code 1: the favourite checkbox puts the current song in, or takes it out of, the Favourites
// playlist (matched by path).
public final class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int code;
    public final PlaybackUiHelper helper;

    public FavoriteCheckListener(int code, PlaybackUiHelper helper) {
        this.code = code;
        this.helper = helper;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        try {
            MusicPlayerService service = MainApp.musicService;
            // updateSongInfo sets the box for a new song and raises the flag first: no edit then
            if (service.favoriteChanged) {
                // Cleared at once, so only that one programmatic change is skipped and the next
                // tap edits the list.
                service.favoriteChanged = false;
                return;
            }
            List<Song> favorites = service.playlistDictionary.get(service.getString(R.string.FavoritesOrdered));
            String path = service.currentSong.path;
            // Removing every entry with this path first means checking never adds a duplicate and
            // unchecking drops all copies.
            favorites.removeIf(song -> song.path.equals(path));
            if (isChecked) {
                // A copy, so row flags set in the Favourites list stay separate from the current
                // song's.
                favorites.add(new Song(service.currentSong));
                MusicPlayerService.sortSongsByOrder(favorites, false);
            }
            service.playlistAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
            // No song loaded or no playlist view yet
        }
    }
}
