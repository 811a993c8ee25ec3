/*
 * Builds the music library held on the shared MainApp.musicService, either by scanning storage and
 * the MediaStore or by restoring it from JSON kept in the service's preferences. The rebuild path
 * walks folders, resets playback, hands each MediaStore row to a ScanRowTask on a thread pool,
 * waits, then sorts every collection. It then creates the adapters and writes each collection to
 * preferences under the keys the restore path reads. Both paths build the same adapters and post a
 * BindLibraryRunnable. When songs exist, they end by enabling the tab buttons and giving a display
 * list of songs to a TaskRunnable.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;

import app.music.ui.AlbumAdapter;
import app.music.ui.ArtistAlbumAdapter;
import app.music.ui.GenrePlaylistAdapter;
import app.music.ui.SongAdapter;
import app.work.TaskRunnable;

import model.Song;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;

public final class MediaLibraryLoader {

    /**
     * Blocks the calling thread for the folder walk, the MediaStore query and up to five minutes
     * of row tasks. context must be a MainActivityMusic, because it is cast to that for the
     * adapters and for every runOnUiThread on context, including the one in the catch.
     */
    public final void loadLibrary(final Context context, final boolean forceRefresh) {
        try {
            // A full rebuild runs when it is forced or when no song list has been cached yet.
            // Otherwise the library is restored from the JSON cached in preferences. An exception
            // from either path ends in the catch at the bottom, which posts a DismissRunnable.
            if (forceRefresh || MainApp.musicService.appPreferences.getString("MusicListItems", null) == null) {
                // Force refresh or fresh scan
                scanMediaFolder(Environment.getExternalStorageDirectory(), context);

                // Reset playback
                MainApp.musicService.songProgress = 0;
                // Playback is rewound to the start before the lists it plays from are replaced
                // below.
                MainApp.musicService.songPosition = 0;
                // The seek bar and the player are touched only when both exist. If either is null,
                // this reset is skipped.
                if (MainApp.musicService.progressSeekBar != null && MainApp.musicService.mediaPlayer != null) {
                    MainApp.musicService.progressSeekBar.setProgress(0);
                    MainApp.musicService.mediaPlayer.seekTo(0);
                }
                // A playing track is stopped. The next statement reaches the activity through
                // progressSeekBar's context, so a null progressSeekBar throws there and ends in
                // the catch.
                if (MainApp.musicService.mediaPlayer != null && MainApp.musicService.mediaPlayer.isPlaying())
                    MainApp.musicService.mediaPlayer.stop();
                ((MainActivityMusic) Objects.requireNonNull(MainApp.musicService.progressSeekBar).getContext())
                        .runOnUiThread(new controls.ResetProgressRunnable(3));

                // Only rows with IS_MUSIC not zero are returned, sorted by title. Column indexes 0
                // to 10 follow this projection, and _id is requested twice: read as an int at
                // index 5 and as a long at index 9.
                final Cursor musicCursor = context.getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_data", "artist", "title", "album", MediaStore.Audio.Media.DURATION,
                                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TRACK,
                                "year", "_size", "_id", "mime_type"},
                        MediaStore.Audio.Media.IS_MUSIC + "!= 0", null,
                        MediaStore.Audio.Media.TITLE + " ASC");

                // Every collection is replaced with a new concurrent or synchronized container
                // before any row task is submitted. The pool below runs up to 20 tasks at once.
                MainApp.musicService.artistAlbumPaths = new ConcurrentSkipListMap<>();
                MainApp.musicService.allSongsList = Collections.synchronizedList(new ArrayList<Song>(0));
                MainApp.musicService.artistsAlbumsSongs = new ConcurrentSkipListMap<>();
                MainApp.musicService.albumsSongs = new ConcurrentSkipListMap<>();
                MainApp.musicService.genresAlbumsSongs = new ConcurrentSkipListMap<>();
                MainApp.musicService.ratingDictionary = new ConcurrentSkipListMap<>();
                // Buckets for ratings 0 through 5 are created up front, so all six keys have a
                // list, empty or not, when they are sorted and saved.
                MainApp.musicService.ratingDictionary.put(0, Collections.synchronizedList(new ArrayList<Song>(0)));
                MainApp.musicService.ratingDictionary.put(1, Collections.synchronizedList(new ArrayList<Song>(0)));
                MainApp.musicService.ratingDictionary.put(2, Collections.synchronizedList(new ArrayList<Song>(0)));
                MainApp.musicService.ratingDictionary.put(3, Collections.synchronizedList(new ArrayList<Song>(0)));
                MainApp.musicService.ratingDictionary.put(4, Collections.synchronizedList(new ArrayList<Song>(0)));
                MainApp.musicService.ratingDictionary.put(5, Collections.synchronizedList(new ArrayList<Song>(0)));
                MainApp.musicService.listOrderMap = new ConcurrentSkipListMap<>();
                // listOrderMap starts with key "0" mapped to 0, the same key used for the
                // all-songs adapter below.
                MainApp.musicService.listOrderMap.put("0", 0);

                // Twenty worker threads are used. Each cursor row becomes one ScanRowTask carrying
                // that row's values, the context and the genre projection.
                ExecutorService threadExecutor = Executors.newFixedThreadPool(20);
                String[] genresProjection = new String[]{MediaStore.Audio.GenresColumns.NAME};
                // A null or empty cursor submits no tasks and skips the wait, which leaves the
                // song collections empty.
                if (musicCursor != null && musicCursor.getCount() > 0) {
                    // add songs to list
                    while (musicCursor.moveToNext()) {
                        // Values are read in projection order with the cursor's typed getters.
                        // Track and year travel as strings, and size and the second _id as longs.
                        Object[] threadArgs = new Object[]{
                                musicCursor.getString(0),
                                musicCursor.getString(1),
                                musicCursor.getString(2),
                                musicCursor.getString(3),
                                musicCursor.getInt(4),
                                musicCursor.getInt(5),
                                musicCursor.getString(6),
                                musicCursor.getString(7),
                                musicCursor.getLong(8),
                                musicCursor.getLong(9),
                                musicCursor.getString(10)
                        };
                        threadExecutor.execute(new androidx.emoji2.text.ScanRowTask(threadArgs, context, genresProjection, 2));
                    }
                    // shutdown lets the queued tasks finish while refusing new ones.
                    // awaitTermination then holds this thread until they are done or five minutes
                    // pass, and sorting starts right after.
                    threadExecutor.shutdown();
                    threadExecutor.awaitTermination(5, TimeUnit.MINUTES);
                }
                if (musicCursor != null) musicCursor.close();

                // Every nested artist-to-album list is sorted, then the genre, album, rating and
                // all-songs lists, each with MusicPlayerService.sortSongsByOrder.
                for (ConcurrentSkipListMap<String, List<Song>> album : MainApp.musicService.artistsAlbumsSongs.values()) {
                    for (List<Song> list : album.values())
                        MusicPlayerService.sortSongsByOrder(list, false);
                }

                for (List<Song> list : MainApp.musicService.genresAlbumsSongs.values())
                    MusicPlayerService.sortSongsByOrder(list, false);
                for (List<Song> list : MainApp.musicService.albumsSongs.values())
                    MusicPlayerService.sortSongsByOrder(list, false);
                for (List<Song> list : MainApp.musicService.ratingDictionary.values())
                    MusicPlayerService.sortSongsByOrder(list, false);
                MusicPlayerService.sortSongsByOrder(MainApp.musicService.allSongsList, false);
                // musicList and shuffleList are separate copies of the sorted allSongsList.
                // Shuffling shuffleList leaves the other two in sorted order.
                MainApp.musicService.musicList = new ArrayList<>(MainApp.musicService.allSongsList);
                MainApp.musicService.shuffleList = new ArrayList<>(MainApp.musicService.allSongsList);
                Collections.shuffle(MainApp.musicService.shuffleList);

                // The adapter map uses the same keys as listOrderMap, with "0" for all songs. The
                // restore path builds the same six adapters.
                MainApp.musicService.songListAdapters = new ConcurrentSkipListMap<>();
                MainApp.musicService.songListAdapters.put("0", new SongAdapter(context, MainApp.musicService.allSongsList, (MainActivityMusic) context));
                MainApp.musicService.artistsAdapter = new ArtistAlbumAdapter(context, MainApp.musicService.artistsAlbumsSongs,
                        (MainActivityMusic) context);
                MainApp.musicService.albumsAdapter = new AlbumAdapter(context, MainApp.musicService.albumsSongs, (MainActivityMusic) context, -2);
                MainApp.musicService.genresAdapter = new ArtistAlbumAdapter(context, (MainActivityMusic) context);
                MainApp.musicService.ratingsAdapter = new GenrePlaylistAdapter(context, (MainActivityMusic) context, 1);
                MainApp.musicService.playlistAdapter = new GenrePlaylistAdapter(context, (MainActivityMusic) context, 0);
                // Write List in Shared Preference
                MainApp.musicService.appPreferences.edit().putString("MusicListItems", new Gson().toJson(MainApp.musicService.musicList)).apply();
                // Each collection is stored as Gson JSON under its own key, each with a separate
                // asynchronous apply. These are the keys the restore path reads. A stored
                // MusicListItems is what sends the next non-forced call down that path.
                MainApp.musicService.appPreferences.edit().putString("ShuffleMusicList", new Gson().toJson(MainApp.musicService.shuffleList)).apply();
                MainApp.musicService.appPreferences.edit().putString("AllSongsMusicListItems", new Gson().toJson(MainApp.musicService.allSongsList)).apply();
                MainApp.musicService.appPreferences.edit().putString("ArtistsAlbumsSongs", new Gson().toJson(MainApp.musicService.artistsAlbumsSongs)).apply();
                MainApp.musicService.appPreferences.edit().putString("AlbumsSongs", new Gson().toJson(MainApp.musicService.albumsSongs)).apply();
                MainApp.musicService.appPreferences.edit().putString("GenresAlbumsSongs", new Gson().toJson(MainApp.musicService.genresAlbumsSongs)).apply();
                MainApp.musicService.appPreferences.edit().putString("RatingDictionary", new Gson().toJson(MainApp.musicService.ratingDictionary)).apply();
                MainApp.musicService.appPreferences.edit().putString("ArtistsAlbumsArtworks", new Gson().toJson(MainApp.musicService.artistAlbumPaths)).apply();

                // The all-songs adapter is refreshed here, then binding is posted to the UI thread
                // with 0. The restore path posts 1.
                SongAdapter mediaListAdapter = MainApp.musicService.songListAdapters.get("0");
                Objects.requireNonNull(mediaListAdapter).notifyDataSetChanged();
                ((MainActivityMusic) MainApp.musicService.progressSeekBar.getContext()).runOnUiThread(new BindLibraryRunnable(this, context, 0));
            } else {
                // songMapType is shared by albumsSongs and genresAlbumsSongs, and
                // artistAlbumSongsType matches the nested artist map.
                Type songListType = new TrackListTypeToken().getType();
                // Gson needs these full generic Types to rebuild lists and maps of Song objects,
                // because plain class literals lose the element types to erasure.
                Type artistAlbumSongsType = new NestedTrackMapTypeToken().getType();
                Type songMapType = new TrackMapTypeToken().getType();
                Type ratingType = new RatingMapTypeToken().getType();
                Type artworkType = new ArtworkMapTypeToken().getType();

                // getString gives null for a missing key, and Gson returns null for null JSON. So
                // any key that was never written leaves its field null instead of throwing.
                MainApp.musicService.musicList = new Gson().fromJson(MainApp.musicService.appPreferences.getString("MusicListItems", null), songListType);
                MainApp.musicService.shuffleList = new Gson().fromJson(MainApp.musicService.appPreferences.getString("ShuffleMusicList", null), songListType);
                MainApp.musicService.allSongsList = new Gson().fromJson(MainApp.musicService.appPreferences.getString("AllSongsMusicListItems", null), songListType);
                MainApp.musicService.artistsAlbumsSongs = new Gson().fromJson(MainApp.musicService.appPreferences.getString("ArtistsAlbumsSongs", null), artistAlbumSongsType);
                MainApp.musicService.albumsSongs = new Gson().fromJson(MainApp.musicService.appPreferences.getString("AlbumsSongs", null), songMapType);
                MainApp.musicService.genresAlbumsSongs = new Gson().fromJson(MainApp.musicService.appPreferences.getString("GenresAlbumsSongs", null), songMapType);
                MainApp.musicService.ratingDictionary = new Gson().fromJson(MainApp.musicService.appPreferences.getString("RatingDictionary", null), ratingType);
                // mostPlayedList is assigned only on this path. The rebuild path does not assign
                // it.
                MainApp.musicService.mostPlayedList = new Gson().fromJson(MainApp.musicService.appPreferences.getString("MostPlayedList", null), songListType);
                MainApp.musicService.artistAlbumPaths = new Gson().fromJson(MainApp.musicService.appPreferences.getString("ArtistsAlbumsArtworks", null), artworkType);

                MainApp.musicService.songListAdapters = new ConcurrentSkipListMap<>();
                MainApp.musicService.songListAdapters.put("0", new SongAdapter(context, MainApp.musicService.allSongsList, (MainActivityMusic) context));
                MainApp.musicService.artistsAdapter = new ArtistAlbumAdapter(context, MainApp.musicService.artistsAlbumsSongs,
                        (MainActivityMusic) context);
                MainApp.musicService.albumsAdapter = new AlbumAdapter(context, MainApp.musicService.albumsSongs, (MainActivityMusic) context, -2);
                MainApp.musicService.genresAdapter = new ArtistAlbumAdapter(context, (MainActivityMusic) context);
                MainApp.musicService.ratingsAdapter = new GenrePlaylistAdapter(context, (MainActivityMusic) context, 1);
                MainApp.musicService.playlistAdapter = new GenrePlaylistAdapter(context, (MainActivityMusic) context, 0);

                SongAdapter mediaListAdapter = MainApp.musicService.songListAdapters.get("0");
                Objects.requireNonNull(mediaListAdapter).notifyDataSetChanged();
                ((MainActivityMusic) MainApp.musicService.progressSeekBar.getContext()).runOnUiThread(new BindLibraryRunnable(this, context, 1));
            }

            // Enable buttons
            if (MainApp.musicService.allSongsList != null && MainApp.musicService.allSongsList.size() > 0) {
                // The four tab buttons are enabled only when at least one song is present. With no
                // songs, they are left as they were.
                MainApp.musicService.artistsTabButton.setEnabled(true);
                MainApp.musicService.albumsTabButton.setEnabled(true);
                MainApp.musicService.genresTabButton.setEnabled(true);
                MainApp.musicService.ratingsTabButton.setEnabled(true);

                // Each song becomes a two-line label. For example, title "Intro", artist "Band"
                // and album "Live" give "Intro\nBand - Live". The list is posted to the UI thread
                // in a TaskRunnable with 14.
                List<String> songList = new ArrayList<>();
                for (Song song : MainApp.musicService.allSongsList)
                    songList.add(String.format("%s\n%s - %s", song.title, song.artist, song.album));
                ((MainActivityMusic) context).runOnUiThread(new TaskRunnable(context, 14, songList));
            }
        } catch (Exception ex) {
            ((MainActivityMusic) context).runOnUiThread(new DismissRunnable(context, 0));
        }
    }

    /**
     * Walks the folder tree depth-first. A null listing of the folder passed in makes
     * requireNonNull throw NullPointerException, which reaches loadLibrary's catch.
     */
    public static void scanMediaFolder(File file, Context context) {
        for (File item : Objects.requireNonNull(file.listFiles())) {
            // Any entry that is not a listable directory is checked as a file, and readable
            // subfolders are descended into.
            if (item.listFiles() == null || !item.isDirectory()) {
                // récupérer l'extension du fichier
                int extensionIndex = item.getName().lastIndexOf('.');
                // lastIndexOf greater than 0 skips names without a dot and names whose only dot is
                // the first character, such as ".mp3". The suffix match is case-sensitive, so
                // "song.MP3" does not match.
                if (extensionIndex > 0) {
                    String suffix = item.getName().substring(extensionIndex + 1);
                    if (suffix.equals("mp3") || suffix.equals("mp4") || suffix.equals("flac") || suffix.equals("m4a") || suffix.equals("wav") || suffix.equals("ogg") || suffix.equals("aav")) {
                        try {
                            // The first matching file triggers one scan request for the enclosing
                            // folder's path, with no MIME types and no callback. A failure is only
                            // printed.
                            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.toString()}, null, null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // This ends the loop over the current folder, so its later entries,
                        // subfolders included, are not visited.
                        break;
                    }
                }
            } else {
                scanMediaFolder(item, context);
            }
        }
    }
}
