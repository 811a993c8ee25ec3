/*
 * Test host that plays Android's part under Robolectric: it creates and binds the player service,
 * launches the main activity, drives the scan through menu, dialog and permission result, and
 * fakes touches. Its nested provider serves a folder's files as MediaStore audio rows, so serve
 * must be called before launch and scan.
 */
package my.app.mixoomy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The host's part (Robolectric stands in for Android): starts the app as a launcher tap does. */
public final class AppHost {

    /**
     * Launches the launcher activity as a tap does. The host holds the manifest's player service
     * ready, starts it when the activity asks and hands its binder to the activity's connection.
     */
    public static ActivityController<MainActivityMusic> launch() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MusicPlayerService> created = null;
        // An existing MainApp.player is reused, so a second launch in one test binds the same
        // service instead of creating another.
        MusicPlayerService service = MainApp.player;
        if (service == null) {
            created = Robolectric.buildService(MusicPlayerService.class).create();
            service = created.get();
            // The host's player reports calls in a wrong state as a real one does
            shadowOf(service.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        }
        // Any bindService for this component is answered with the service's own binder, so the
        // activity's connection gets the real object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class), service.onBind(null));
        ActivityController<MainActivityMusic> controller = Robolectric.buildActivity(MainActivityMusic.class).setup();
        // The command is delivered only if the activity asked to start the service and this call
        // created it; startId is 1.
        if (shadowOf(app).getNextStartedService() != null && created != null) created.startCommand(0, 1);
        idle();
        return controller;
    }

    /**
     * The user's scan: menu Scan, Yes in the dialog; the host grants the audio permission and
     * answers the request, then the scan runs in the background until the library is loaded and shown.
     */
    public static void scan(MainActivityMusic activity) throws InterruptedException {
        // A scan again waits for its own load
        if (MainApp.player.searchAutoComplete != null) MainApp.player.searchAutoComplete.setAdapter(null);
        // The shadow hands the Scan item to the activity's menu handling as a tap would, and the
        // idle lets the dialog show.
        shadowOf(activity).clickMenuItem(R.id.ScanMedia);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The requested permissions are read back, not hard-coded, so the same steps work for
        // whichever permission the app asks for on this API level.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        int[] granted = new int[asked.length];
        // The result is delivered by hand, with the activity's own request code.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
        // The request is over, as when the system's dialog closes
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // The load ends by handing the search field its suggestions
        for (int i = 0; i < 600 && MainApp.player.searchAutoComplete.getAdapter() == null; i++) {
            // Sleeping lets the background load progress and idling runs what it posted; after 600
            // rounds of 50 ms, about 30 s, the loop ends quietly.
            Thread.sleep(50);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moving the looper's clock 200 ms past the long-press timeout lets the view's delayed
        // long-press check fire while the finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** A finger's tap at this fraction of the view's width, half way down (a rating bar's stars). */
    public static void touch(View view, float fraction) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() * fraction;
        // Down and up share one time and one point, so the view sees a tap: a width of 200 and a
        // fraction of 0.75 put it at x = 150.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        idle();
    }

    /**
     * The host's MediaStore: one audio row per file of a folder, tags read with jaudiotagger; a
     * song's genres table (media/ID/genres) holds the name of its genre tag; a query by path finds that file's row.
     */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; serve must set it
         * before any query.
         */
        static File folder;

        public static void serve(File musicFolder) {
            folder = musicFolder;
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // For .../audio/media/5/genres the path segments are external, audio, media, 5,
            // genres, so index 3 gives song id 5.
            String genresOf = uri.getPath().endsWith("/genres") ? uri.getPathSegments().get(3) : null;
            if (genresOf == null && !uri.getPath().endsWith("/audio/media")) return cursor;
            // Only these extensions are listed; a missing or unreadable folder gives null, which
            // is treated as no files.
            File[] files = folder.listFiles((dir, name) -> name.matches(".*\\.(mp3|wav|flac|ogg|m4a)"));
            int id = 0;
            for (File file : files == null ? new File[0] : files) {
                try {
                    AudioFile audio = AudioFileIO.read(file);
                    Tag tag = audio.getTag();
                    // Track length comes in whole seconds, so the one-second tone gives 1000 ms.
                    int millis = audio.getAudioHeader().getTrackLength() * 1000;
                    // Registering the file's duration lets the shadow player prepare that data
                    // source when the app plays the song.
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                            new ShadowMediaPlayer.MediaInfo(millis, 0));
                    String name = file.getName().replaceFirst("\\.[^.]+$", "");
                    Object[] row = new Object[projection.length];
                    // The id counts every readable file before the filters below, so a file has
                    // the same 1-based id in every query; a file that fails to read takes no id.
                    id++;
                    if (genresOf != null && !genresOf.equals(String.valueOf(id))) continue;
                    // A path query needs the selection to be exactly _data=? and matches args[0]
                    // against the absolute path.
                    if ("_data=?".equals(selection) && !file.getAbsolutePath().equals(args[0])) continue;
                    for (int i = 0; i < projection.length; i++) {
                        switch (projection[i]) {
                            case "_data": row[i] = file.getAbsolutePath(); break;
                            case "title": row[i] = field(tag, FieldKey.TITLE, name); break;
                            case "artist": row[i] = field(tag, FieldKey.ARTIST, "<unknown>"); break;
                            case "album": row[i] = field(tag, FieldKey.ALBUM, folder.getName()); break;
                            case "track": row[i] = field(tag, FieldKey.TRACK, null); break;
                            case "year": row[i] = field(tag, FieldKey.YEAR, null); break;
                            case "name": row[i] = field(tag, FieldKey.GENRE, null); break;
                            case "duration": row[i] = millis; break;
                            case "_size": row[i] = file.length(); break;
                            case "_id": row[i] = id; break;
                            case "mime_type": row[i] = "audio/" + file.getName().replaceFirst(".*\\.", ""); break;
                            default: row[i] = null;
                        }
                    }
                    cursor.addRow(row);
                } catch (Exception e) {
                    // not an audio file the host can read
                }
            }
            return cursor;
        }

        private static String field(Tag tag, FieldKey key, String fallback) {
            // A file without a tag, or with an empty or null field, gets the fallback, which may
            // itself be null.
            String value = tag == null ? "" : tag.getFirst(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Writes a WAV file of one second of a tone, so tests have real audio to scan and play. */
    public static File writeTone(File folder, String name, int hertz) throws IOException {
        int rate = 8000;
        // Mono 16-bit audio at 8000 samples per second needs 16000 data bytes after the 44-byte
        // header.
        ByteBuffer data = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size 36 + 16000 (file length minus 8), fmt size 16, PCM 1, one channel, rate, byte
        // rate 16000, block align 2, 16 bits, data size 16000.
        data.put("RIFF".getBytes()).putInt(36 + rate * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(rate * 2);
        // A peak of 8000 out of 32767 keeps samples inside a short: at 440 Hz, sample 1 is 8000 *
        // sin(2π * 440 / 8000), 2709 after the cast.
        for (int i = 0; i < rate; i++) data.putShort((short) (8000 * Math.sin(2 * Math.PI * hertz * i / rate)));
        File file = new File(folder, name + ".wav");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.array());
        }
        return file;
    }
}
