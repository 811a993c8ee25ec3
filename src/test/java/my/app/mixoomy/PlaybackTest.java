/*
 * Robolectric tests of the library scan, restoring the library at the next start, and playback
 * driven by the panel buttons, song rows, bottom bar, search, media session, audio focus, headset
 * buttons and timers. launchWith writes tones whose length is set through their WAV header, serves
 * them behind a MediaStore that answers slowly, turns the album rotation off and launches. scanned
 * then runs the scan. Taps go through tap, which first advances the main clock past the app's tap
 * window. Time-based behaviour is driven with after, which advances the main looper's clock, and
 * most checks compare the compact "title playing/paused" string that playing builds.
 */
package my.app.mixoomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import model.Song;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

/** The library scan and restore, and playback through the now-playing panel and the service. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Holds the tone folder, created once per test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Replaced when a test relaunches, so it always points at the current screen.
     */
    MainActivityMusic activity;
    MusicPlayerService service;

    @Before
    public void noServiceYet() {
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
    }

    /** Tones of 40 s (Short: 1 s, Huge: 400 s; the WAV header's rate is lowered), served; the app launched. */
    private File launchWith(String... titles) throws Exception {
        File folder = tmp.newFolder("music");
        for (String title : titles) {
            // The playing time in seconds: Short 1, Huge 400, and 40 for any other title.
            int secs = title.equals("Short") ? 1 : title.equals("Huge") ? 400 : 40;
            try (RandomAccessFile wav = new RandomAccessFile(AppHost.writeTone(folder, title, 440), "rw")) {
                // Bytes 24 to 31 of a WAV header hold the sample rate and the byte rate, stored
                // little-endian, hence reverseBytes.
                wav.seek(24);
                // The sound data is left as written, so dividing both rates by secs multiplies the
                // playing time by secs. For 40, the rates become 8000/40 = 200 Hz and 16000/40 =
                // 400 bytes a second.
                wav.writeInt(Integer.reverseBytes(8000 / secs));
                wav.writeInt(Integer.reverseBytes(16000 / secs));
            }
        }
        AppHost.MediaStoreProvider.serve(folder);
        // Queries to the "media" authority go through SlowStore and its 0.1 s delay.
        Robolectric.setupContentProvider(SlowStore.class, "media");
        // The album art's endless turn would move the host's clock on every idle
        prefs().edit().putBoolean("IsAlbumRotating", false).commit();
        // The launch comes only after the rotation flag is committed, so the new service reads it.
        activity = AppHost.launch().get();
        service = MainApp.player;
        return folder;
    }

    /**
     * The host's MediaStore, answering in 0.1 s: the host's player reports the scan's seek of the still
     * empty player (a new real one does not), and the app's skip on that report then comes before the songs.
     */
    public static final class SlowStore extends ContentProvider {
        /**
         * Passes every query on to AppHost's MediaStoreProvider, which lists the folder handed to
         * serve.
         */
        private final AppHost.MediaStoreProvider store = new AppHost.MediaStoreProvider();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An interrupt only cuts the delay short; the query still runs.
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
            return store.query(uri, projection, selection, args, order);
        }

        /**
         * Only query does anything; the store accepts no inserts, deletes or updates.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, the same file the app writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", 0);
    }

    @Test
    public void scanKeepsSongsWithinTheDialogDurations() throws Exception {
        launchWith("Alpha", "Beta", "Short", "Huge");
        // The ScanMedia menu item opens the duration dialog before any scan.
        shadowOf(activity).clickMenuItem(R.id.ScanMedia);
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.MinSongSizeDuration)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.MaxSongSizeDuration)).setSelection(0);
        AppHost.idle();
        // The dialog is left with its negative button, yet the chosen durations still apply to the
        // scan below and the minimum is still saved.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.scan(activity);

        // Of the 1, 40, 40 and 400 s tones, only Alpha and Beta fall within the chosen durations.
        assertEquals(2, service.allSongsList.size());
        assertEquals("Alpha", service.allSongsList.get(0).title);
        assertEquals(2, service.songsRecyclerView.getAdapter().getItemCount());
        // The files carry no tags, so both songs sit under artist "<unknown>" and album "music",
        // the folder's name, and under the Unknown genre.
        assertEquals(2, service.artistsAlbumsSongs.get("<unknown>").get("music").size());
        assertEquals(2, service.albumsSongs.get("music").size());
        assertEquals(2, service.genresAlbumsSongs.get(activity.getString(R.string.Unknown)).size());
        // Six rating lists exist; both unrated songs are in list 0.
        assertEquals(6, service.ratingDictionary.size());
        assertEquals(2, service.ratingDictionary.get(0).size());
        assertEquals(1, prefs().getInt("MinSongDurationPosition", -1));
    }

    private void scanned(String... titles) throws Exception {
        launchWith(titles);
        AppHost.scan(activity);
    }

    @Test
    public void aScanThatFindsNoSongsSaysSoOnTheAlbumsTab() throws Exception {
        // A scan over an empty folder finds nothing.
        scanned();
        ((View) activity.albumText.getParent()).performClick();
        AppHost.idle();
        // The message view sits in the albums list's parent, beside the list.
        TextView none = ((View) service.albumsRecyclerView.getParent()).findViewById(R.id.NoSongFoundText);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(activity.getString(R.string.NoAlbumsFound), none.getText().toString());
    }


    /** A user's tap, well after the previous one (the app ignores taps within 1.5 s of each other). */
    private void tap(View view) {
        after(1600);
        view.performClick();
        AppHost.idle();
    }

    private void click(int id) {
        tap(activity.findViewById(id));
    }

    private String playing() {
        // Builds one string from the current title and the player state, so a single assertion
        // checks both.
        return service.currentSong.title + (service.mediaPlayer.isPlaying() ? " playing" : " paused");
    }

    @Test
    public void libraryIsRestoredAtTheNextStartWithoutRescan() throws Exception {
        File folder = launchWith("Alpha", "Beta");
        AppHost.scan(activity);
        // The files are deleted so that the songs found after the relaunch cannot come from a new
        // scan.
        for (File f : folder.listFiles()) f.delete();
        // Clears the MainApp fields so the launch binds a new service that has to restore the
        // saved library.
        noServiceYet();
        activity = AppHost.launch().get();
        service = MainApp.player;
        AppHost.idle();
        assertEquals(2, service.allSongsList.size());
        assertEquals(2, service.songsRecyclerView.getAdapter().getItemCount());
        // The restored library has its first song loaded but not playing.
        assertEquals("Alpha paused", playing());
    }

    @Test
    public void nowPlayingButtonsPlayPauseNextPrevious() throws Exception {
        scanned("Alpha", "Beta", "Gamma");
        assertEquals("Alpha paused", playing());
        click(R.id.PlayPauseButton);
        assertEquals("Alpha playing", playing());
        click(R.id.NextButton);
        assertEquals("Beta playing", playing());
        click(R.id.NextButton);
        // Next goes to Gamma and Previous comes back to Beta.
        click(R.id.PreviousButton);
        assertEquals("Beta playing", playing());
        click(R.id.PlayPauseButton);
        assertEquals("Beta paused", playing());
        // The saved position is 1, Beta's index in the library.
        assertEquals(1, prefs().getInt("SongPosition", -1));
    }

    @Test
    public void songRowPlaysItAndADiscardedOneOffersEnabling() throws Exception {
        scanned("Alpha", "Beta");
        // Tapping a row plays that song and expands the panel.
        tap(service.songsRecyclerView.getChildAt(1));
        assertEquals("Beta playing", playing());
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, activity.slidingLayout.getPanelState());
        String alpha = service.allSongsList.get(0).path;
        // Marks Alpha as discarded after the scan, directly in the service's list.
        service.discardedSongsList.add(alpha);
        // A discarded song does not play when tapped; the app asks to enable it instead.
        tap(service.songsRecyclerView.getChildAt(0));
        assertEquals("Beta playing", playing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.EnableSong), ((TextView) dialog.findViewById(R.id.DialogTitleTextView)).getText().toString());
        // OK on that dialog takes the path off the discarded list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(service.discardedSongsList.contains(alpha));
    }

    private void nav(int id) {
        activity.bottomNavigation.getMenu().performIdentifierAction(id, 0);
        // Advances the clock 0.6 s after the bottom-bar action.
        after(600);
    }

    @Test
    public void afterAScanNextShuffleAndRatingActOnTheTappedSong() throws Exception {
        // Title, artist and album for each file, written as tags before the scan.
        String[][] songs = {{"Blue Field", "Anna Vale", "First Steps"}, {"Morning Light", "Ben Cole", "Lights"},
                {"Night Drive", "Ben Cole", "Lights"}, {"River Song", "Anna Vale", "First Steps"}, {"Zero Hour", "Cara Lund", "Hours"}};
        File folder = launchWith("Blue Field", "Morning Light", "Night Drive", "River Song", "Zero Hour");
        for (String[] song : songs) {
            AudioFile audio = AudioFileIO.read(new File(folder, song[0] + ".wav"));
            Tag tag = audio.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, song[0]);
            tag.setField(FieldKey.ARTIST, song[1]);
            tag.setField(FieldKey.ALBUM, song[2]);
            audio.commit();
        }
        AppHost.scan(activity);
        // Row 3 is River Song; Next then plays the row after the tapped one, Zero Hour.
        tap(service.songsRecyclerView.getChildAt(3));
        click(R.id.NextButton);
        assertEquals("Zero Hour playing", playing());

        tap(service.songsRecyclerView.getChildAt(1));
        RatingBar bar = service.ratingBar;
        // Touches the rating bar at half its width, and the resulting rating is rounded to whole
        // stars.
        AppHost.touch(bar, 0.5f);
        int stars = Math.round(bar.getRating());
        // The rating is stored by the song's path and also files the song under that star count.
        assertEquals(Integer.valueOf(stars), service.ratingList.get(service.allSongsList.get(1).path));
        assertEquals("Morning Light", service.ratingDictionary.get(stars).get(0).title);
        // 40 s of clock is one tone's length, so play moves on from Morning Light to Night Drive.
        after(40000);
        assertEquals("Night Drive playing", playing());
        // After tapping Blue Field, Next goes to Morning Light, the next row in the library.
        tap(service.songsRecyclerView.getChildAt(0));
        click(R.id.NextButton);
        assertEquals("Morning Light playing", playing());

        // With shuffle on, Next follows the shuffle list rather than the library order.
        nav(R.id.ShuffleButton);
        for (int i = 0; i < 4; i++) {
            int at = 0;
            while (!service.shuffleList.get(at).path.equals(service.currentSong.path)) at++;
            // The expected song is the entry after the current one, wrapping around: from index 4
            // of the five songs it is index 0.
            Song next = service.shuffleList.get((at + 1) % songs.length);
            click(R.id.NextButton);
            assertEquals(next.title, service.currentSong.title);
        }
    }

    @Test
    public void repeatCyclesAndShuffleTogglesFromTheBottomBar() throws Exception {
        scanned("Alpha", "Beta", "Gamma");
        // Each press of the repeat button moves repeatPlay through 1, 2 and back to 0, and saves
        // the value.
        for (int expected : new int[]{1, 2, 0}) {
            nav(R.id.RepeatButton);
            assertEquals(expected, service.repeatPlay);
            assertEquals(expected, prefs().getInt("RepeatPlay", -1));
        }
        nav(R.id.ShuffleButton);
        // The shuffle button turns shuffle on, saves it, and a second press turns it off.
        assertTrue(service.shufflePlay);
        assertTrue(prefs().getBoolean("ShufflePlay", false));
        nav(R.id.ShuffleButton);
        assertFalse(service.shufflePlay);
    }

    @Test
    public void endOfTrackRepeatsOnceOrGoesOnAndCountsPlays() throws Exception {
        scanned("Alpha", "Beta");
        // One press sets repeatPlay to 1, so the track that ends is played again.
        nav(R.id.RepeatButton);
        click(R.id.PlayPauseButton);
        // 40 s of clock ends Alpha once; Alpha plays again and its play count is 1.
        after(40000);
        assertEquals("Alpha playing", playing());
        String alpha = service.allSongsList.get(0).path;
        assertEquals(Integer.valueOf(1), service.timesPlayedMap.get(alpha));
        // Alpha heads the most-played playlist.
        assertEquals(alpha, service.playlistDictionary.get(activity.getString(R.string.MostPlayedOrdered)).get(0).path);
        // Two more presses bring repeatPlay back to 0, so the next end of track moves on.
        nav(R.id.RepeatButton);
        nav(R.id.RepeatButton);
        after(40000);
        assertEquals("Beta playing", playing());
        // Alpha's second ending raises its count to 2 and plays Beta.
        assertEquals(Integer.valueOf(2), service.timesPlayedMap.get(alpha));
    }

    @Test
    public void sleepTimerFromTheDrawerPausesTheMusic() throws Exception {
        // Huge lasts 400 s, so only the timer can pause it within these five minutes of clock.
        scanned("Huge");
        ArrayList<View> rows = new ArrayList<>();
        activity.findViewById(R.id.NavigationView).findViewsWithText(rows, "Sleep timer", View.FIND_VIEWS_WITH_TEXT);
        tap(rows.get(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.TimerList)).setSelection(1);
        // Timer entry 1 fires after more than 4 and at most 5 minutes of clock, as the checks
        // below show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertNotNull(service.sleepTimer);
        click(R.id.PlayPauseButton);
        after(4 * 60000);
        assertEquals("Huge playing", playing());
        after(60000);
        assertEquals("Huge paused", playing());
    }

    /** The system's dispatch of a transport control to the session's callback. */
    private void system(String dispatch) {
        // Calls the framework session's hidden dispatch method by reflection, passing the caller
        // details that method takes, then idles.
        ReflectionHelpers.callInstanceMethod(service.mediaSession.session.session, dispatch,
                ReflectionHelpers.ClassParameter.from(android.media.session.MediaSessionManager.RemoteUserInfo.class,
                        new android.media.session.MediaSessionManager.RemoteUserInfo("android", 1, 1000)));
        AppHost.idle();
    }

    @Test
    public void mediaSessionAndAudioFocusDriveThePlayer() throws Exception {
        scanned("Alpha", "Beta");
        system("dispatchPlay");
        assertEquals("Alpha playing", playing());
        system("dispatchNext");
        assertEquals("Beta playing", playing());
        system("dispatchPause");
        assertEquals("Beta paused", playing());
        // Playing first, so the focus loss has something to pause.
        system("dispatchPlay");
        // A permanent focus loss, sent to the listener of the last focus request, pauses playback.
        shadowOf(service.audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals("Beta paused", playing());
    }

    @Test
    public void pickingASearchSuggestionPlaysThatSong() throws Exception {
        scanned("Alpha", "Beta", "Gamma");
        AutoCompleteTextView search = service.searchAutoComplete;
        after(1600);
        // The search view is expanded through its menu item before its drop-down can be shown.
        activity.optionsMenu.findItem(R.id.Search).expandActionView();
        AppHost.idle();
        search.showDropDown();
        AppHost.idle();
        // Suggestion 1 is Beta.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        AppHost.idle();
        assertEquals("Beta playing", playing());
        // Next after a picked suggestion goes to the following song in the library.
        click(R.id.NextButton);
        assertEquals("Gamma playing", playing());
    }

    /** A headset or remote button press, as the system hands it to the service's receiver. */
    private void button(int key) {
        // Hands only an ACTION_DOWN key event to the receiver, exactly as the system's
        // media-button broadcast carries it.
        service.headsetReceiver.onReceive(service, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        AppHost.idle();
    }

    @Test
    public void headsetButtonsPlayAndSkip() throws Exception {
        scanned("Alpha", "Beta");
        button(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertEquals("Alpha playing", playing());
        button(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Beta playing", playing());
    }

    @Test
    public void theServiceLetsTheCpuSleepWhileNothingPlays() throws Exception {
        scanned("Alpha");
        // Eleven minutes with nothing playing.
        after(11 * 60000);
        assertEquals("Alpha paused", playing());
        // By then the latest wake lock is released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
