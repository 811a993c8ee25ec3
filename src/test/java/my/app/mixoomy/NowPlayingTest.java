/*
 * Robolectric tests of the now-playing panel and the dialogs reached from the drawer, the bottom
 * bar and a song row's menu. Each test calls start or scanned exactly once. That call writes short
 * tagged tones into a temporary "music" folder and serves the folder as the MediaStore. It then
 * launches the activity, keeps the bound service and, when there are tones, scans them. The tests
 * then drive the views and check the effect in three places: view visibility, the "AppPreferences"
 * file and the fields of the service. The drawer helper finds a menu item's row by its position in
 * the inflated drawer menu.
 */
package my.app.mixoomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.navigation.NavigationView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The now-playing panel, the effects and settings dialogs, the colour, language and details dialogs. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {

    /**
     * Holds the tone files; newFolder("music") throws if it is called twice in one test, which is
     * why a test calls start or scanned only once.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Kept so that a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivityMusic> controller;
    private MainActivityMusic activity;
    /**
     * The service launched for this test, taken from MainApp.player after the launch.
     */
    private MusicPlayerService service;

    @Before
    public void noServiceYet() {
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
    }

    /** Launches the app over a folder of tones; with tones, scans them and plays the first. */
    private void start(String lyrics, String... tones) throws Exception {
        // With no tones, scanned still launches the app but runs no scan.
        scanned(lyrics, tones);
        if (tones.length == 0) return;
        // Tapping the first song row plays that song.
        service.songsRecyclerView.getChildAt(0).performClick();
        AppHost.idle();
    }

    /** Launches the app over a folder of tones and, with tones, scans them. */
    private void scanned(String lyrics, String... tones) throws Exception {
        File folder = temp.newFolder("music");
        for (int i = 0; i < tones.length; i++) {
            // Each tone gets its own pitch: 440 Hz for the first, then 550 Hz, 660 Hz and so on.
            File file = AppHost.writeTone(folder, tones[i], 440 + 110 * i);
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, tones[i]);
            tag.setField(FieldKey.ARTIST, "Artist " + i);
            tag.setField(FieldKey.ALBUM, "Album " + i);
            // Gives the year "2000" for tone 0, which the details test expects.
            tag.setField(FieldKey.YEAR, "200" + i);
            // With null lyrics, no lyrics field is written at all.
            if (lyrics != null) tag.setField(FieldKey.LYRICS, lyrics);
            audio.commit();
        }
        // The served store lists only this folder's files.
        AppHost.MediaStoreProvider.serve(folder);
        controller = AppHost.launch();
        activity = controller.get();
        service = MainApp.player;
        if (tones.length == 0) return;
        AppHost.scan(activity);
        // Waits up to 100 rounds of a 50 ms real sleep plus an idle, about 5 s in all, for the
        // scanned rows to show. If the rows never show, the test goes on and its later assertions
        // fail.
        for (int i = 0; i < 100 && service.songsRecyclerView.getChildCount() == 0; i++) {
            Thread.sleep(50);
            AppHost.idle();
        }
        // Advances the main clock by one second so that work the scan posted with a delay has run.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    private AlertDialog drawer(int itemId) {
        // The drawer menu is inflated in a throwaway PopupMenu only to learn the item's position.
        // getItem throws if the id is not in the menu.
        PopupMenu menu = new PopupMenu(activity, activity.slidingLayout);
        menu.inflate(R.menu.drawer);
        int index = 0;
        while (menu.getMenu().getItem(index).getItemId() != itemId) index++;
        // Reaches the row at that position inside the NavigationView's menu list. This only works
        // while the list shows the menu's items in menu order, with no row placed ahead of them.
        NavigationView nav = activity.findViewById(R.id.NavigationView);
        ((ViewGroup) ((ViewGroup) nav.getChildAt(0)).getChildAt(0)).getChildAt(index).performClick();
        AppHost.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void titleAndArtistExpandAndCollapseThePanel() throws Exception {
        start(null);
        // With no tones, there is no scan and no song; the title and artist taps still move the
        // panel.
        service.titleTextView.performClick();
        assertEquals(PanelState.EXPANDED, activity.slidingLayout.getPanelState());
        service.albumArtistTextView.performClick();
        assertEquals(PanelState.COLLAPSED, activity.slidingLayout.getPanelState());
    }

    @Test
    public void thumbSwitchesQueueAndArtworkAndIsSaved() throws Exception {
        start(null);
        assertEquals(View.VISIBLE, service.playingLayout.getVisibility());
        // The toggle swaps the artwork layout for the queue layout and stores which one is
        // showing.
        service.playingListToggleImageView.performClick();
        assertEquals(View.GONE, service.playingLayout.getVisibility());
        assertEquals(View.VISIBLE, service.playingListLayout.getVisibility());
        // The read defaults to the opposite value in each check, so only a value the app actually
        // wrote can pass.
        assertTrue(prefs().getBoolean("RecyclerViewPlayingShowing", false));
        service.playingListToggleImageView.performClick();
        assertEquals(View.VISIBLE, service.playingLayout.getVisibility());
        assertFalse(prefs().getBoolean("RecyclerViewPlayingShowing", true));
    }

    @Test
    public void rotateCdTogglesRotationAndIsSaved() throws Exception {
        start(null);
        // The first tap turns the rotation off, so rotation is on after a fresh start.
        service.rotateAlbumImageView.performClick();
        assertFalse(prefs().getBoolean("IsAlbumRotating", true));
        assertEquals(activity.getString(R.string.NoRotation), ShadowToast.getTextOfLatestToast());
        service.rotateAlbumImageView.performClick();
        assertTrue(prefs().getBoolean("IsAlbumRotating", false));
        assertEquals(activity.getString(R.string.Rotation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lyricsToggleIsSavedAndShowsTheSongsLyricsInPlaceOfTheArt() throws Exception {
        // The lyrics come from the LYRICS tag that scanned writes into the file.
        start("La la la", "sung");
        assertEquals("La la la", service.lyricsTextView.getText().toString());
        View art = activity.findViewById(R.id.AlbumImageView);
        service.lyricsToggleImageView.performClick();
        assertTrue(prefs().getBoolean("AreLyricsShowing", false));
        assertEquals(View.VISIBLE, service.lyricsScrollView.getVisibility());
        assertEquals(View.GONE, art.getVisibility());
        assertEquals(activity.getString(R.string.Lyrics), ShadowToast.getTextOfLatestToast());
        service.lyricsToggleImageView.performClick();
        assertFalse(prefs().getBoolean("AreLyricsShowing", true));
        assertEquals(View.GONE, service.lyricsScrollView.getVisibility());
        assertEquals(View.VISIBLE, art.getVisibility());
        assertEquals(activity.getString(R.string.NoLyrics), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelReadsAlbumThenArtistAfterAScan() throws Exception {
        scanned(null, "Open Sky");
        assertEquals("Open Sky", ((TextView) activity.findViewById(R.id.MusicTitleText)).getText().toString());
        // The second line reads album, then " - ", then artist, all taken from the scanned tags.
        assertEquals("Album 0 - Artist 0", ((TextView) activity.findViewById(R.id.AlbumTitleArtistText)).getText().toString());
    }

    @Test
    public void reopeningTheScreenDuringPlaybackShowsThePlayingSong() throws Exception {
        // The album art's endless turn would move the host's clock past the tone's second on every idle
        prefs().edit().putBoolean("IsAlbumRotating", false).commit();
        scanned(null, "Open Sky");
        // Advances the clock past the app's 1.5 s tap window so the play tap counts.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1600));
        service.playPauseFab.performClick();
        AppHost.idle();
        assertTrue(service.mediaPlayer.isPlaying());
        // Destroys only the activity; the service keeps playing.
        controller.pause().stop().destroy();
        // MainApp is not cleared here, so the new screen binds the same service, which is still
        // playing.
        activity = AppHost.launch().get();
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals("Open Sky", ((TextView) activity.findViewById(R.id.MusicTitleText)).getText().toString());
        assertEquals("Album 0 - Artist 0", ((TextView) activity.findViewById(R.id.AlbumTitleArtistText)).getText().toString());
        // The tone lasts one second, so the total time reads "00:01" and the bar's maximum is that
        // length in milliseconds, 1000.
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.TotalTime)).getText().toString());
        assertEquals(1000, ((SeekBar) activity.findViewById(R.id.MusicSeekBar)).getMax());
    }

    @Test
    public void draggingTheSeekBarMovesThePlayer() throws Exception {
        start(null, "long");
        SeekBar bar = service.progressSeekBar;
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // A press at the bar's left padding, a drag to half its width and a release, all at the
        // bar's centre height.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        AppHost.idle();
        // Half of a 1000 ms bar is about 500, so anything above 300 shows the drag moved the
        // thumb.
        assertTrue(bar.getProgress() > 300);
        // Releasing the bar seeks the player to exactly the bar's progress.
        assertEquals(bar.getProgress(), service.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void equalizerOkSavesEveryEffect() throws Exception {
        start(null, "eq");
        // The host's effects answer as a device's: 5 bands of -15..15 dB at 0, two presets.
        service.equalizer.setParameter(new int[]{Equalizer.PARAM_LEVEL_RANGE}, new short[]{-1500, 1500});
        // Sets the preset count; together with the level range set above, it makes the dialog
        // build its controls from device-like values.
        service.equalizer.setParameter(Equalizer.PARAM_GET_NUM_OF_PRESETS, (short) 2);
        // All five bands start at 0, so any changed level comes from the dialog.
        for (short band = 0; band < 5; band++) service.equalizer.setBandLevel(band, (short) 0);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The equalizer dialog opens from the bottom bar's menu action.
        activity.bottomNavigation.getMenu().performIdentifierAction(R.id.EqualizerButton, 0);
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Switch) dialog.findViewById(R.id.EqualizerSwitch)).setChecked(true);
        ((Spinner) dialog.findViewById(R.id.EqualizerPresetSpinner)).setSelection(2);
        // Idles so the preset spinner's selection is delivered before the bands are moved.
        AppHost.idle();
        ((SeekBar) ((ViewGroup) dialog.findViewById(R.id.EqualizerBands)).getChildAt(0).findViewById(R.id.BandChannel)).setProgress(2100);
        ((SeekBar) dialog.findViewById(R.id.BassBoostSeekBar)).setProgress(300);
        ((SeekBar) dialog.findViewById(R.id.VirtualizerSeekBar)).setProgress(600);
        ((Spinner) dialog.findViewById(R.id.ReverbSpinner)).setSelection(2);
        AppHost.idle();
        // The band seek bar counts from the lowest level, so its progress 2100 in the -1500..1500
        // range saves as 2100 - 1500 = 600. The other four bands stay at 0.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(prefs().getBoolean("EqualizerEnabled", false));
        assertEquals(2, prefs().getInt("EqualizerPreset", -1));
        // The band levels are saved as one string holding the five values in band order.
        assertEquals("[600,0,0,0,0]", prefs().getString("EqualizerBands", ""));
        assertEquals(2, prefs().getInt("ReverbPreset", -1));
        assertEquals(300, prefs().getInt("BassBoostStrength", -1));
        assertEquals(600, prefs().getInt("VirtualizerStrength", -1));
        // OK applies the saved values to the live effects as well.
        assertEquals(600, service.equalizer.getBandLevel((short) 0));
        assertEquals(300, service.bassBoost.getRoundedStrength());
        assertTrue(service.equalizer.getEnabled());
    }

    @Test
    public void settingsSwitchesAreSavedWhenTheAppCloses() throws Exception {
        start(null, "set");
        // The settings switches below are only changed here; nothing is written until the app
        // closes.
        AlertDialog dialog = drawer(R.id.NavSettings);
        ((SwitchCompat) dialog.findViewById(R.id.FadeSwitch)).setChecked(true);
        ((SwitchCompat) dialog.findViewById(R.id.ShakeSkipsSwitch)).setChecked(true);
        ((SwitchCompat) dialog.findViewById(R.id.PlayPluggedSwitch)).setChecked(false);
        ((SwitchCompat) dialog.findViewById(R.id.PausePluggedSwitch)).setChecked(false);
        // Three back presses, each a second apart so none is dropped, end on the exit dialog that
        // the next line confirms.
        for (int back = 0; back < 3; back++) {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.onBackPressed();
        }
        // Idles so the exit dialog is showing before its positive button is clicked.
        AppHost.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // Confirming the exit makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The host only records stopSelf, so onDestroy is called by hand; the switches are read
        // only after it.
        service.onDestroy();
        assertTrue(prefs().getBoolean("IsFadeInOutActive", false));
        assertTrue(prefs().getBoolean("IsShakingSongActive", false));
        assertFalse(prefs().getBoolean("IsEarphonePlayActive", true));
        assertFalse(prefs().getBoolean("IsEarphonePauseActive", true));
    }

    @Test
    public void colourPickersApplyAndSaveOnOkAndResetOnCancel() throws Exception {
        start(null);
        // Parallel arrays: each drawer item is paired with the preference key that its picker
        // writes.
        int[] items = {R.id.NavTextColor, R.id.NavTitleColor, R.id.NavToolColor};
        String[] keys = {"AppTextColor", "AppTitleColor", "AppToolColor"};
        for (int i = 0; i < 3; i++) {
            AlertDialog dialog = drawer(items[i]);
            // The picker is found by searching the dialog's whole view tree.
            ColorPickerView picker = picker(dialog.getWindow().getDecorView());
            long now = SystemClock.uptimeMillis();
            // A press and release at the picker's bottom-left corner picks the colour that is
            // saved on OK.
            float x = 0, y = picker.getHeight() - 1;
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppHost.idle();
            // Each OK saves the picked colour under that dialog's key.
            assertEquals("#00FFFFFF", prefs().getString(keys[i], ""));
        }
        assertEquals("#00FFFFFF", service.textColor);
        // Cancel on the title colour dialog puts back "#FFFFFF", in the service and in the file,
        // and overwrites the colour saved above.
        drawer(R.id.NavTitleColor).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertEquals("#FFFFFF", service.titleColor);
        assertEquals("#FFFFFF", prefs().getString("AppTitleColor", ""));
    }

    private static ColorPickerView picker(View view) {
        // A depth-first search that returns the first ColorPickerView, or null when the tree has
        // none.
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void languageDialogSavesAChangedLanguageOnly() throws Exception {
        start(null);
        AlertDialog dialog = drawer(R.id.NavLanguage);
        RadioGroup group = dialog.findViewById(R.id.LanguageRadioGroup);
        // Checks index 2 directly through the group, without a click.
        group.check(group.getChildAt(2).getId());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(2, prefs().getInt("LanguageSelection", -1));
        assertEquals(activity.getString(R.string.LanguageChanged), ShadowToast.getTextOfLatestToast());

        // Reopening and confirming the same language must show no toast, so the toast count is
        // noted first.
        int toasts = ShadowToast.shownToastCount();
        drawer(R.id.NavLanguage).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void detailsButtonShowsTheFilesTags() throws Exception {
        start(null, "tagged", "unreadable");
        // The file is retagged after the scan. The dialog shows "Retagged", so the details are
        // read from the file when the dialog opens.
        AudioFile audio = AudioFileIO.read(new File(service.allSongsList.get(0).path));
        audio.getTag().setField(FieldKey.ARTIST, "Retagged");
        audio.commit();
        View row = service.songsRecyclerView.getChildAt(0);
        // The details button sits in the row's menu, so the menu button is clicked first.
        row.findViewById(R.id.MusicFileSettingsButton).performClick();
        row.findViewById(R.id.DetailsButton).performClick();
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("tagged", ((EditText) dialog.findViewById(R.id.TitleInputTextView)).getText().toString());
        assertEquals("Retagged", ((EditText) dialog.findViewById(R.id.ArtistInputTextView)).getText().toString());
        assertEquals("2000", ((EditText) dialog.findViewById(R.id.YearInputTextView)).getText().toString());
        // The tone's sample rate is 8000 Hz.
        assertEquals("8000 Hz", ((EditText) dialog.findViewById(R.id.SampleRateInputTextView)).getText().toString());

        // A file gone since the scan: its details show no other song's audio header
        new File(service.allSongsList.get(1).path).delete();
        // For the deleted file, the title still comes from the scanned list and the sample rate
        // falls back to Unknown.
        row = service.songsRecyclerView.getChildAt(1);
        row.findViewById(R.id.MusicFileSettingsButton).performClick();
        row.findViewById(R.id.DetailsButton).performClick();
        AppHost.idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("unreadable", ((EditText) dialog.findViewById(R.id.TitleInputTextView)).getText().toString());
        assertEquals(activity.getString(R.string.Unknown), ((EditText) dialog.findViewById(R.id.SampleRateInputTextView)).getText().toString());
    }

    @Test
    public void shareButtonHandsTheSongsStoreAddressWithReadAccess() throws Exception {
        scanned(null, "first", "second");
        View row = service.songsRecyclerView.getChildAt(1);
        row.findViewById(R.id.MusicFileSettingsButton).performClick();
        row.findViewById(R.id.ShareButton).performClick();
        // The started activity wraps the share intent as its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The host's store numbers the files in the folder's listing order
        File second = new File(service.allSongsList.get(1).path);
        // The expected id is the file's position in the folder listing plus one, so the second of
        // two files gets id 2 when it is listed second.
        long id = List.of(second.getParentFile().listFiles()).indexOf(second) + 1;
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share must grant read access to the URI it hands over.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
