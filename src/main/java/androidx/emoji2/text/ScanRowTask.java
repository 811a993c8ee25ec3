/*
 * Turns one MediaStore row from the library scan into a Song and files copies of it into the
 * player service's shared indexes: all songs, artist to album, album, genre and rating, plus the
 * per-album artwork source. Rows are read by index (0 path, 1 artist, 2 title, 3 album, 4
 * duration, 5 audio id, 6 track, 7 year, 8 size, 9 album id), so the scan's projection must keep
 * that order. New inner lists are synchronized and new maps are skip-list maps, so several row
 * tasks can add to them at once.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import model.Song;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

// Library scan, one MediaStore row: builds the song and files it under its artist, album, genre
// and rating (code 2 is the only one the app uses)
public final class ScanRowTask implements Runnable {

    public final Object[] row;
    public final Context context;
    public final String[] genreProjection;

    public ScanRowTask(Object[] row, Context context, String[] genreProjection, int code) {
        this.row = row;
        this.context = context;
        this.genreProjection = genreProjection;
    }

    // Shortest and longest song that the scan keeps, from the positions chosen in the scan dialog
    // (minimum 0:00 to 5:00 and maximum 5:20 to 10:00 in 20 s steps, the last maximum unlimited)
    public static boolean keeps(int durationMillis, int minPosition, int maxPosition) {
        // The minimum is position times 20 s, and the maximum is 320 s plus position times 20 s; a
        // maximum position of 15 or more means no limit. Example: positions 3 and 2 keep songs
        // from 60000 to 360000 ms.
        return durationMillis >= minPosition * 20000 && (maxPosition >= 15 || durationMillis <= 320000 + maxPosition * 20000);
    }

    private static <K> List<Song> list(Map<K, List<Song>> map, K key) {
        // Creates a synchronized list the first time a key is seen, so later adds under the same
        // key append to that one list.
        return map.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<Song>()));
    }

    @Override
    public void run() {
        MusicPlayerService service = MainApp.musicService;
        Song song = new Song();
        song.durationMillis = (Integer) row[4];
        // The duration filter runs before any other work, so a rejected row costs no string or
        // genre lookups.
        if (!keeps(song.durationMillis, service.minSongDurationPosition, service.maxSongDurationPosition)) return;
        String unknown = context.getString(R.string.Unknown);
        song.path = (String) row[0];
        song.artist = row[1] != null ? (String) row[1] : unknown;
        song.title = (String) row[2];
        song.album = row[3] != null ? (String) row[3] : unknown;
        song.duration = MusicPlayerService.formatTime(song.durationMillis);
        song.track = (String) row[6];
        song.year = (String) row[7];
        song.size = (Long) row[8];
        song.fileSize = song.size;
        song.albumId = (Long) row[9];
        song.titleArtist = song.title + " - " + song.artist;
        song.genre = unknown;
        // The genre needs its own query keyed by the row's audio id. A missing cursor, no rows, a
        // null name or any error leaves the Unknown label.
        try (Cursor genres = context.getContentResolver().query(MediaStore.Audio.Genres.getContentUriForAudioId("external", (Integer) row[5]), genreProjection, null, null, null)) {
            if (genres != null && genres.moveToFirst() && genres.getString(0) != null) song.genre = genres.getString(0);
        } catch (Exception ignored) {
        }
        Integer rating = service.ratingList.get(song.path);
        song.rating = rating != null ? rating : 0;
        Integer plays = service.timesPlayedMap.get(song.path);
        song.playCount = plays != null ? plays : 0;

        // Each list holds its own copy, since a sort numbers position by the list it sorts
        service.allSongsList.add(song);
        Map<String, List<Song>> albums = service.artistsAlbumsSongs.computeIfAbsent(song.artist, k -> new ConcurrentSkipListMap<>());
        list(albums, context.getString(R.string.AllSongs)).add(new Song(song));
        list(albums, song.album).add(new Song(song));
        list(service.albumsSongs, song.album).add(new Song(song));
        list(service.genresAlbumsSongs, song.genre).add(new Song(song));
        list(service.ratingDictionary, song.rating).add(new Song(song));
        // The album's artwork is read from the first of its songs that holds a picture
        Map<String, String> artworks = service.artistAlbumPaths.computeIfAbsent(song.artist, k -> new ConcurrentSkipListMap<>());
        // containsKey skips the artwork probe once the album already has a source, and putIfAbsent
        // keeps the first path if two tasks race.
        if (!artworks.containsKey(song.album) && MusicPlayerService.hasArtwork(song.path)) artworks.putIfAbsent(song.album, song.path);
    }
}
