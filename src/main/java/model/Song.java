/*
 * Plain mutable record of one song: text tags and file facts, numeric counters, its index in a
 * sorted list and UI row flags; the copy constructor duplicates everything except the three row
 * flags.
 */
package model;

/**
 * The app's song record, built from one MediaStore row and stored as JSON in the preferences.
 */
public final class Song {

    // Tags and file facts
    public String path, title, artist, album, albumArtist, composer, genre, duration, year, track, titleArtist;
    public int durationMillis, rating, playCount;
    public long albumId, size, fileSize, dateAdded, dateModified;
    // Index of the song in its sorted list
    public int position;
    // Row states
    public boolean isCurrent, playing, selected;

    /**
     * Fields start at Java defaults: null strings, zero numbers and false flags.
     */
    public Song() {
    }

    // Copy of a song, so lists that share a song do not share its row states
    public Song(Song song) {
        path = song.path;
        title = song.title;
        artist = song.artist;
        album = song.album;
        albumArtist = song.albumArtist;
        composer = song.composer;
        genre = song.genre;
        duration = song.duration;
        year = song.year;
        track = song.track;
        titleArtist = song.titleArtist;
        durationMillis = song.durationMillis;
        rating = song.rating;
        playCount = song.playCount;
        albumId = song.albumId;
        size = song.size;
        fileSize = song.fileSize;
        dateAdded = song.dateAdded;
        dateModified = song.dateModified;
        // position is copied too, so a copy starts with the index its source had in the source's
        // list.
        position = song.position;
    }
}
