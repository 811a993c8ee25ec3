/*
 * Passes byPlayCount false, so play counts never affect this order.
 */
package app.player;

// Ascending song order: by title, or by track number
public final class SongOrderComparator extends TrackOrderComparator {

    public SongOrderComparator(boolean byTrack) {
        super(byTrack, false);
    }
}
