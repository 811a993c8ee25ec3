/*
 * Reads song.position when run, not when posted, and jumps the songs list there; the position is
 * the song's stored field, not its index in any list.
 */
package app.player;

import model.Song;
import my.app.mixoomy.MusicPlayerService;

// On the UI thread: scrolls the songs tab to the song that now plays
public final class ShowSongRunnable implements Runnable {

    public final MusicPlayerService service;
    public final Song song;

    public ShowSongRunnable(MusicPlayerService service, Song song) {
        this.service = service;
        this.song = song;
    }

    @Override
    public void run() {
        service.songsRecyclerView.scrollToPosition(song.position);
    }
}
