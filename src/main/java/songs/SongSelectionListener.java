/*
 * Single-method callback, so a lambda or method reference can implement it.
 */
package songs;

import model.Song;

// Receives the song that a list row was tapped for
public interface SongSelectionListener {

    void onSongClicked(Song song);
}
