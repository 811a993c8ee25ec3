/*
 * Deferred artwork refresh for one tile: each constructor fills exactly one holder and leaves the
 * other null, and run() uses that null check to choose bind(false) for an album tile or
 * refresh(false) for an artist tile.
 */
package media;

import app.music.ui.AlbumViewHolder;
import app.music.ui.ArtistAlbumViewHolder;

// Loads a tile's artwork after the row is laid out (run on the main thread by HandlerRunnable)
public final class HolderArtTask implements Runnable {

    public final AlbumViewHolder albumHolder;
    public final ArtistAlbumViewHolder artistHolder;

    public HolderArtTask(AlbumViewHolder holder) {
        albumHolder = holder;
        artistHolder = null;
    }

    public HolderArtTask(ArtistAlbumViewHolder holder) {
        albumHolder = null;
        artistHolder = holder;
    }

    @Override
    public void run() {
        if (albumHolder != null) albumHolder.bind(false);
        else artistHolder.refresh(false);
    }
}
