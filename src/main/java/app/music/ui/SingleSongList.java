package app.music.ui;

import java.util.ArrayList;

import model.Song;

/**
 * Holds exactly one element, built from the holder's song at construction, so reassigning
 * holder.song later does not change this list.
 */
public final class SingleSongList extends ArrayList {
    // Holds a copy of the holder's song with its position reset to 0
    public SingleSongList(final PlaylistAddClickListener listener) {
        Song song = new Song(listener.holder.song);
        song.position = 0;
        this.add(song);
    }
}
