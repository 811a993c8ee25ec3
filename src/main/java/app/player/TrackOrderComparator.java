/*
 * Compares by the first key that is enabled: play count takes precedence over track number, which
 * takes precedence over title. Every order is ascending.
 */
package app.player;

import java.util.Comparator;

import model.Song;

// Song order: by play count, by track number (the track tag, such as "3" or "3/12"), or by title
public class TrackOrderComparator implements Comparator<Song> {

    public final boolean byTrack;
    public final boolean byPlayCount;

    public TrackOrderComparator(boolean byTrack, boolean byPlayCount) {
        this.byTrack = byTrack;
        this.byPlayCount = byPlayCount;
    }

    /**
     * Uses the text before any slash, so "3/12" gives 3. A null, empty or non-numeric tag gives 0,
     * which places it ahead of every positive track number.
     */
    public static int trackNumber(String track) {
        try {
            return Integer.parseInt(track.split("/")[0].trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int compare(Song first, Song second) {
        if (byPlayCount) return Integer.compare(first.playCount, second.playCount);
        if (byTrack) return Integer.compare(trackNumber(first.track), trackNumber(second.track));
        // Null titles count as empty strings and sort first.
        return String.CASE_INSENSITIVE_ORDER.compare(first.title == null ? "" : first.title, second.title == null ? "" : second.title);
    }
}
