/*
 * Robolectric tests that reach the background picker, the premium purchase, rating, sharing, exit
 * and shake-to-skip the way a user does, through drawer rows, menu items, dialogs and sensor
 * events, then check saved preferences, toasts, started intents and view state. Every test starts
 * from cleared MainApp statics and FirstTimeRun set to false in the same AppPreferences file the
 * app reads. The drawer helper launches the main activity on first use and keeps it in main, so
 * later drawer taps, picker launches and returned results all go through one activity. Image tests
 * set a path in the nested ImagePicker provider's static field before registering it under
 * host.images, the authority their content URIs name.
 */
package my.app.mixoomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.billing.BillingOutcome;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Backgrounds, premium, rating, sharing, exit and shake, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundsAndStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file the app itself reads and writes, so tests can seed values before a launch and
     * assert what the app saved.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    /**
     * Null until drawer() first launches the app or a test assigns it, and then reused, so every
     * drawer tap, picker result and view check in one test acts on the same activity.
     */
    private MainActivityMusic main;

    @Before
    public void noServiceYetAndNoHelpPages() {
        // The chained assignment nulls every static MainApp reference; statics outlive a single
        // test, so without this a launch could pick up the previous test's service.
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
        // commit() writes at once, so the value is in place before any launch reads it.
        prefs.edit().putBoolean("FirstTimeRun", false).commit();
    }

    /** Launches the app (once), lets the debounce clock pass and taps the drawer row with this title. */
    private Intent drawer(String title) {
        // Only the first call launches; later calls in the same test tap rows of the activity
        // already open.
        if (main == null) main = AppHost.launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Walks two levels down from the navigation view's first child to the container whose
        // children are the drawer rows; each row is cast to TextView, so a row of another type
        // would throw here.
        ViewGroup rows = (ViewGroup) ((ViewGroup) main.navigationView.getChildAt(0)).getChildAt(0);
        // There is no break: every row whose text matches is clicked, and if none matches nothing
        // is clicked.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(title)) rows.getChildAt(i).performClick();
        AppHost.idle();
        // Pops the next recorded start, or null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private BackgroundSelectionActivity picker(String title) {
        drawer(title);
        // The picker is started for a result, so its intent is read from that record; it is kept
        // so the result can later be handed back with receiveResult.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BackgroundSelectionActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records a started activity without creating it, so the picker is built here
        // from the recorded intent, extras included.
        return Robolectric.buildActivity(BackgroundSelectionActivity.class, intent).setup().get();
    }

    private void tap(View view) {
        // Idles a second first so a tap right after another one is not swallowed by the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    private static int backgroundOf(Activity activity) {
        // Compares the drawable's source resource id, which is simpler than comparing pixels.
        return shadowOf(activity.getWindow().getDecorView().getBackground()).getCreatedFromResId();
    }

    @Test
    public void pickedBackgroundIsSavedAndAppliedToTheMainScreen() {
        BackgroundSelectionActivity picker = picker("App background");
        assertTrue(picker.changeBackground);
        // The grid holds ten built-in tiles when no custom backgrounds are saved.
        assertEquals(10, picker.gridView.getChildCount());

        // Tile index 3 is saved as the string "3" and shows background4, so tile indexes are
        // zero-based while the drawable names count from one.
        tap(picker.gridView.getChildAt(3));
        assertEquals("3", prefs.getString("AppTheme", null));
        assertEquals(app.getString(R.string.BackgroundMessage3), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.background4, backgroundOf(picker));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Idling first lets the back press past the debounce; the picker then finishes with its
        // result set.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data to the main activity, which applies the chosen
        // background on return.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(R.drawable.background4, backgroundOf(main));

        BackgroundSelectionActivity notification = picker("Notification background");
        // Opened from the notification row, the picker does not change the app background and
        // hides its image options.
        assertFalse(notification.changeBackground);
        assertEquals(View.GONE, notification.imageOptionsLayout.getVisibility());
        tap(notification.gridView.getChildAt(5));
        assertEquals("5", prefs.getString("NotBarTheme", null));
        // The notification choice goes to NotBarTheme; AppTheme keeps the earlier "3", so the two
        // choices are stored apart.
        assertEquals("3", prefs.getString("AppTheme", null));
    }

    @Test
    public void opacitySeekBarSavesItsPreferenceAndShadesBothScreens() {
        BackgroundSelectionActivity picker = picker("App background");
        // setProgress calls the seek bar's listener at once, so the save and both shades happen
        // within this call.
        picker.opacitySeeker.setProgress(7);
        assertEquals(7, prefs.getInt("BGImageOpacity", -1));
        int shade = app.getColor(R.color.bgOpacity7);
        assertEquals(shade, ((ColorDrawable) picker.mainLayout.getBackground()).getColor());
        // The main activity is still alive behind the picker, so its FrameLayout gets the same
        // colour at the same moment.
        assertEquals(shade, ((ColorDrawable) main.findViewById(R.id.FrameLayout).getBackground()).getColor());
    }

    @Test
    public void savedBackgroundAndOpacityShowOnTheMainScreenAtTheNextStart() {
        BackgroundSelectionActivity picker = picker("App background");
        tap(picker.gridView.getChildAt(3));
        picker.opacitySeeker.setProgress(7);

        // Clears statics as in the setup so the next launch builds a new activity and service that
        // can only learn the choices from saved preferences.
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
        MainActivityMusic next = AppHost.launch().get();
        assertEquals(R.drawable.background4, backgroundOf(next));
        assertEquals(app.getColor(R.color.bgOpacity7), ((ColorDrawable) next.findViewById(R.id.FrameLayout).getBackground()).getColor());
    }

    @Test
    public void customBackgroundIsAddedFromThePickedImageAndDeletedByLongPress() throws Exception {
        File png = new File(app.getFilesDir(), "sky.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 4x4 PNG so the file exists and can be decoded into a background.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the provider is registered, since every query answers with this path.
        ImagePicker.file = png;
        Robolectric.setupContentProvider(ImagePicker.class, "host.images");
        // Granting the image permission up front lets the add action go ahead; the assertNull
        // below checks it raised no toast.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        BackgroundSelectionActivity picker = picker("App background");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(picker).clickMenuItem(R.id.AddMenu);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Stands in for the image picker returning a content URI; the activity resolves it through
        // ImagePicker.query to the file path.
        shadowOf(picker).callOnActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://host.images/1")));
        AppHost.idle();
        assertEquals(11, picker.gridView.getChildCount());
        assertEquals(png.getPath(), picker.backgrounds.get(10));
        // Custom backgrounds are saved as a JSON array of paths, one entry per tile after the
        // built-ins.
        assertEquals("[\"" + png.getPath() + "\"]", prefs.getString("CustomBackgrounds", null));

        tap(picker.gridView.getChildAt(10));
        // The first custom tile has index 10, right after the ten built-ins.
        assertEquals("10", prefs.getString("AppTheme", null));
        // Only non-null is checked: a file-based background has no resource id to compare.
        assertNotNull(picker.getWindow().getDecorView().getBackground());

        // Long press opens a confirm dialog; OK removes the tile and its path.
        picker.gridView.getChildAt(10).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(10, picker.gridView.getChildCount());
        assertEquals("[]", prefs.getString("CustomBackgrounds", null));
        // Deleting the selected background resets AppTheme to "0", the first built-in.
        assertEquals("0", prefs.getString("AppTheme", null));
    }

    @Test
    public void anImageAlreadyListedIsNotAddedAndDeletingShiftsBothSavedIndexes() {
        // Seeds two custom paths, so they sit at indexes 10 and 11; AppTheme points at a built-in
        // and NotBarTheme at the second custom tile.
        prefs.edit().putString("CustomBackgrounds", "[\"/sdcard/a.png\",\"/sdcard/b.png\"]")
                .putString("AppTheme", "3").putString("NotBarTheme", "11").commit();
        // Same path as the first saved entry; these files never need to exist, since no tile is
        // selected from them.
        ImagePicker.file = new File("/sdcard/a.png");
        Robolectric.setupContentProvider(ImagePicker.class, "host.images");
        BackgroundSelectionActivity picker = picker("App background");
        assertEquals(12, picker.gridView.getChildCount());

        shadowOf(picker).callOnActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://host.images/1")));
        // A path already in the list gives BackgroundMessage2 and adds no tile.
        assertEquals(app.getString(R.string.BackgroundMessage2), ShadowToast.getTextOfLatestToast());
        assertEquals(12, picker.gridView.getChildCount());

        // Deletes a.png at index 10, the entry below NotBarTheme's index.
        AppHost.longPress(picker.gridView.getChildAt(10));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("[\"/sdcard/b.png\"]", prefs.getString("CustomBackgrounds", null));
        assertEquals("3", prefs.getString("AppTheme", null));
        // b.png moves from index 11 to 10, so NotBarTheme follows it down; AppTheme's 3 lies below
        // the deleted index and stays.
        assertEquals("10", prefs.getString("NotBarTheme", null));
        assertEquals("3", picker.currentBackground);
    }

    @Test
    public void premiumStaysOffUntilAPurchaseIsHandedIn() throws Exception {
        drawer("Remove ads");
        MusicPlayerService service = MainApp.service;
        // The drawer row alone leaves premium off: no purchase has been handed in.
        assertFalse(service.premiumUser);
        assertFalse(prefs.getBoolean("IsPremiumUser", false));
        for (AdView banner : new AdView[]{service.adViewTop, service.adViewBottom}) {
            assertNotNull(banner);
            // Both banner views exist and stay visible but hold no loaded ad content.
            assertEquals(0, banner.getChildCount());
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
        // With no billing connection in the test host, the app reports BillingUnavailable.
        assertEquals(app.getString(R.string.BillingUnavailable), ShadowToast.getTextOfLatestToast());

        // Hands a purchase result straight to the handler, with one purchase built from its JSON
        // form.
        new app.worker.TaskRunnable(16, main).onPurchaseResult(new BillingOutcome(0), List.of(new Purchase("{\"purchaseState\":1}")));
        AppHost.idle();
        assertTrue(service.premiumUser);
        assertTrue(prefs.getBoolean("IsPremiumUser", false));
        // Premium hides both banner containers in the main layout.
        assertEquals(View.GONE, main.findViewById(R.id.MixoomyAdsBanner1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.MixoomyAdsBanner2).getVisibility());
    }

    @Test
    public void rateTheAppFallsBackToTheStoreLink() {
        Intent store = drawer("Rate the app");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The VIEW intent opens the store's details page for this package.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // RatingSuccessful is shown even though only the store link was started.
        assertEquals(app.getString(R.string.RatingSuccessful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTheAppOffersTheShareText() {
        Intent chooser = drawer("Share the app");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(app.getString(R.string.ShareAppText)));
        // The text is the share message followed by the store link for this package.
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void backOnTheMainScreenAsksToExitAndOkStopsTheService() {
        // Sets main directly, without the drawer, so exitStopsListeningForShakes can call this
        // test as a step and still find main set.
        main = AppHost.launch().get();
        MusicPlayerService service = MainApp.service;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read from the dialog's own title view, not from AlertDialog's built-in
        // title.
        assertEquals(app.getString(R.string.DialogTitleAppClose),
                ((TextView) exit.findViewById(R.id.DialogTitleTextView)).getText().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // OK makes the service stop itself and records a stop of MusicPlayerService with the
        // application.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(MusicPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void strongShakeSkipsToTheNextSongWhenShakingIsOn() throws Exception {
        File music = new File(app.getFilesDir(), "music");
        // Two tones, 440 and 660, so the library holds two songs to skip between.
        AppHost.writeTone(music, "a", 440);
        AppHost.writeTone(music, "b", 660);
        AppHost.MediaStoreProvider.serve(music);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before launch so it exists when the app registers its
        // listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Turns cover rotation off before launch; ListsTest turns it off too, since its endless
        // animation runs the clock on.
        prefs.edit().putBoolean("IsAlbumRotating", false).commit();
        main = AppHost.launch().get();
        AppHost.scan(main);
        MusicPlayerService service = MainApp.service;
        drawer("Playback settings");
        // The switch sits in the Playback settings dialog opened by the drawer row.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ShakeSkipsSwitch));
        assertTrue(service.shakingSongActive);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Idles first so the row click gets past the debounce, then plays the first scanned song.
        main.onSongClicked(service.allSongsList.get(0));
        assertTrue(service.mediaPlayer.isPlaying());

        // 9.8 on every axis does not skip: the song stays at position 0.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{9.8f, 9.8f, 9.8f}).build());
        AppHost.idle();
        assertEquals(0, service.songPosition);
        // 30 on one axis does skip, moving playback to the second song.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{30f, 0f, 9.8f}).build());
        AppHost.idle();
        assertEquals(1, service.songPosition);
        assertEquals(service.allSongsList.get(1).path, service.currentSong.path);
    }

    @Test
    public void exitStopsListeningForShakes() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        backOnTheMainScreenAsksToExitAndOkStopsTheService();
        // Stopping itself is not enough: the shake listener stays registered until onDestroy runs.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        // The system destroys the service that stopped itself
        MainApp.service.onDestroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void aPickedImageWithNoFilePathIsNotListed() {
        ImagePicker.file = null;
        Robolectric.setupContentProvider(ImagePicker.class, "host.images");
        BackgroundSelectionActivity picker = picker("App background");
        shadowOf(picker).callOnActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://host.images/1")));
        AppHost.idle();
        // The grid keeps its ten built-ins, and CustomBackgrounds is never written.
        assertEquals(10, picker.gridView.getChildCount());
        assertNull(prefs.getString("CustomBackgrounds", null));
        // A null path shows ErrorMessage1 instead.
        assertEquals(app.getString(R.string.ErrorMessage1), ShadowToast.getTextOfLatestToast());
    }

    /** The host's image picker: answers the DATA column of the picked image. */
    public static final class ImagePicker extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the test share one value; null
         * makes queries answer a null path.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Takes the caller's projection as is; addRow must match its column count, so callers
            // must ask for exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file == null ? null : file.getPath()});
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every URI is reported as PNG; inserts, deletes and updates change nothing.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
