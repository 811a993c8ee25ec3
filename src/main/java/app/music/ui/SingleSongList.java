package app.music.ui;

import java.util.ArrayList;

import core.Song;

/**
 * Holds exactly one element, built from the holder's song at construction, so reassigning
 * holder.song later does not change this list.
 */
public final class SingleSongList extends ArrayList {
    // Holds a copy of the holder's song with its position reset to 0
    public SingleSongList(final PlaylistAddClickListener listener) {
        this.add(new Song(listener.holder.song.path, listener.holder.song.artist, listener.holder.song.title, listener.holder.song.album, listener.holder.song.genre, listener.holder.song.duration, 0, listener.holder.song.isCurrent, listener.holder.song.rating, listener.holder.song.playCount, listener.holder.song.dateAdded, listener.holder.song.fileSize, listener.holder.song.albumId));
    }
}
