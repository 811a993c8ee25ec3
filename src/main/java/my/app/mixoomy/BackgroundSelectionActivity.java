/*
 * Shows a grid of background images and lets the user add custom ones from the image picker. The
 * grid list holds ten built-in drawable resource IDs, stored as strings, followed by the custom
 * image paths kept in MainApp.service.customBackgrounds. The "ChangeBackground" intent extra picks
 * the layout: three columns with an opacity slider, or two columns with the options hidden. The
 * add menu item opens a picker with request code 0; onActivityResult turns the chosen URI into a
 * file path, appends it to the grid and to the shared list, and saves that list as JSON in
 * preferences. State such as the premium flag, the last tap time and preferences lives on
 * MainApp.service and is shared with the rest of the app.
 */
package my.app.mixoomy;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.work.AppCompatActivity;

import app.music.ui.BackgroundAdapter;

import app.ui.SpacingDecoration;
import app.ui.SettingsSeekBarListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.anim.DefaultItemAnimator;

import app.ads.Callback;

import helpers.AdLoadListener;
import widgets.ContextHelper;
import ads.InterstitialAd;
import app.util.DelayHelper;
import com.google.gson.Gson;

/**
 * The fields below are declared after onCreate, which fills backgrounds once; within this class
 * the list is otherwise only appended to, so built-ins keep positions 0 to 9.
 */
public class BackgroundSelectionActivity extends AppCompatActivity {
    /**
     * Nothing in this class assigns it, so each show call checks for null first.
     */
    public InterstitialAd adHelper;
    /**
     * Set in onCreate to appTheme when the screen changes the app background, otherwise to
     * notBarTheme.
     */
    public String currentBackground = "";

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ContextHelper.wrap(base));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, the picker opened from the menu or the permission callback, is
        // handled; the ad logic below runs for every result, canceled ones included.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == 0) {
                    String realPath;
                    ContentResolver contentResolver = getContentResolver();
                    // A missing intent or URI makes requireNonNull throw, and the outer catch then
                    // skips the toast and the ad show alike.
                    Uri uri = Objects.requireNonNull(data).getData();
                    // Only the DATA column is projected, so column index 0 read below is that
                    // path.
                    String[] projection = {MediaStore.Files.FileColumns.DATA};

                    Cursor cursor = contentResolver.query(Objects.requireNonNull(uri),
                            projection, null, null, null);

                    // With a null or empty cursor, or no DATA path, the path becomes null and
                    // nothing is added.
                    if (cursor != null && cursor.getCount() > 0) {
                        // Only the first row is used; a single picked URI is expected to give one
                        // row.
                        cursor.moveToFirst();
                        realPath = cursor.getString(0);
                        cursor.close();
                    } else {
                        if (cursor != null) cursor.close();
                        realPath = null;
                    }

                    // Linear scan over saved paths; equals with a null realPath returns false, so
                    // pathFound stays false and the null branch below handles it.
                    boolean pathFound = false;
                    for (String customPath : MainApp.service.customBackgrounds) {
                        // Saved entries are compared with the DATA column path that gets stored
                        // below.
                        if (customPath.equals(realPath)) {
                            pathFound = true;
                            break;
                        }
                    }

                    // Three outcomes: a null path shows an error, a new path is added and saved,
                    // and a duplicate only shows a message.
                    if (realPath == null) {
                        Toast.makeText(this, R.string.ErrorMessage1, Toast.LENGTH_SHORT).show();
                    } else if (!pathFound) {
                        // The new image goes at the end of the grid, after the built-ins and
                        // earlier custom entries; notifyDataSetChanged rebinds every cell.
                        backgrounds.add(realPath);
                        adapter.notifyDataSetChanged();

                        // The whole list is serialized again and replaces the "CustomBackgrounds"
                        // value, so with two saved paths the stored JSON array grows to three;
                        // apply writes it asynchronously.
                        MainApp.service.customBackgrounds.add(realPath);
                        MainApp.service.appPreferences.edit().putString("CustomBackgrounds",
                                new Gson().toJson(
                                        MainApp.service.customBackgrounds)).apply();


                        Toast.makeText(this, R.string.BackgroundMessage1,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.BackgroundMessage2,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Runs after any result for non-premium users, including a canceled pick.
            if (!MainApp.service.premiumUser) {
                if (adHelper != null) {
                    adHelper.show(this);
                }
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Ignore repeated taps within 500 ms
            if (SystemClock.elapsedRealtime() - MainApp.service.lastTapTime < 500) {
                return;
            }
            // The tap time is shared with onOptionsItemSelected, so a back press 300 ms after a
            // menu tap (300 < 500) is ignored.
            MainApp.service.lastTapTime = SystemClock.elapsedRealtime();

            if (!MainApp.service.premiumUser) {
                if (adHelper != null) {
                    adHelper.show(this);
                }

                // Both shared banners held by the service get the same call, each with a fresh
                // callback.
                MainApp.service.adViewTop.a(new Callback(new DelayHelper(25)));

                MainApp.service.adViewBottom.a(new Callback(new DelayHelper(25)));
            }

            // RESULT_OK is returned with an empty intent whatever was chosen, so the caller gets
            // no data from this screen.
            setResult(RESULT_OK, new Intent());
            finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_bar_main_backgroundselector);

        toolbar = findViewById(R.id.TopToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().
                getString(R.string.BackgroundSelection));
        // The extra decides the mode for the rest of onCreate and defaults to false when absent.
        changeBackground = getIntent().getBooleanExtra("ChangeBackground",
                false);

        gridView = findViewById(R.id.MainGridView);
        gridView.setHasFixedSize(true);
        gridView.setItemAnimator(new DefaultItemAnimator());
        gridView.setItemViewCacheSize(20);

        mainLayout = findViewById(R.id.MainLayout);
        imageOptionsLayout = findViewById(R.id.ImageOptionsLayout);
        opacitySeeker = findViewById(R.id.OpacitySeeker);
        adView = findViewById(R.id.MixoomyAdsBanner4);

        // Ads load only for non-premium users; premium users never see the banner.
        if (!MainApp.service.premiumUser) {
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new Callback(new DelayHelper(25)), new AdLoadListener(this));

            adView.a(new Callback(new DelayHelper(25)));

            adView.setVisibility(View.VISIBLE);

        } else {
            adView.setVisibility(View.GONE);
        }

        try {
            currentBackground = changeBackground ? MainApp.service.appTheme :
                    MainApp.service.notBarTheme;

            MainApp.service.themeHelper.applyBackground(getWindow().getDecorView());
            // Opacity comes from "BGImageOpacity" on a 0 to 255 scale, default 255; the seek bar
            // below reads the same key and default, so both start equal.
            MainApp.service.themeHelper.setBackgroundOpacity(mainLayout,
                    MainApp.service.appPreferences.getInt("BGImageOpacity", 255));

            // Resource IDs become strings so built-ins and file paths share one list type; ten
            // built-ins fill positions 0 to 9, and custom paths start at 10.
            backgrounds.add(String.valueOf(R.drawable.background1));
            backgrounds.add(String.valueOf(R.drawable.background2));
            backgrounds.add(String.valueOf(R.drawable.background3));
            backgrounds.add(String.valueOf(R.drawable.background4));
            backgrounds.add(String.valueOf(R.drawable.background5));
            backgrounds.add(String.valueOf(R.drawable.background6));
            backgrounds.add(String.valueOf(R.drawable.background7));
            backgrounds.add(String.valueOf(R.drawable.background8));
            backgrounds.add(String.valueOf(R.drawable.background9));
            backgrounds.add(String.valueOf(R.drawable.background10));
            if (MainApp.service.customBackgrounds.size() > 0) {
                backgrounds.addAll(MainApp.service.customBackgrounds);
            }

            // Only the app background mode shows the opacity slider and uses three columns.
            if (changeBackground) {
                opacitySeeker.setProgress(MainApp.service.appPreferences.getInt("BGImageOpacity",
                        255));
                opacitySeeker.setOnSeekBarChangeListener(
                        new SettingsSeekBarListener(2, this));

                gridView.setLayoutManager(new GridLayoutManager(3));
                gridView.addItemDecoration(new SpacingDecoration(3));
                // The boolean given to the adapter always equals changeBackground.
                adapter = new BackgroundAdapter(this, backgrounds, true);
            } else {
                imageOptionsLayout.setVisibility(View.GONE);
                gridView.setLayoutManager(new GridLayoutManager(2));
                gridView.addItemDecoration(new SpacingDecoration(2));
                adapter = new BackgroundAdapter(this, backgrounds, false);
            }
            gridView.setAdapter(adapter);
        } catch (Exception ignored) {
        }

        ((MainActivityMusic) MainApp.service.progressSeekBar.getContext())
                .nowPlayingAdapterHelper.queryInAppPurchases((MainActivityMusic)
                        MainApp.service.progressSeekBar.getContext());
    }

    /**
     * Read once from the intent in onCreate.
     */
    public boolean changeBackground = false;
    public AdView adView;
    public Toolbar toolbar;
    public CoordinatorLayout mainLayout;
    public RecyclerView gridView;
    public BackgroundAdapter adapter;
    /**
     * Built-ins first, then saved custom paths; onActivityResult appends new paths and notifies
     * the adapter.
     */
    public final ArrayList<String> backgrounds = new ArrayList<>();
    /**
     * All four states map to titleColor, so the icon tint never changes with state; built during
     * construction, it needs MainApp.service and a parseable titleColor before the activity is
     * created.
     */
    public final ColorStateList tintList = new ColorStateList(
            new int[][]{
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_pressed}  // pressed

            },
            new int[] {
                    Color.parseColor(MainApp.service.titleColor),
                    Color.parseColor(MainApp.service.titleColor),
                    Color.parseColor(MainApp.service.titleColor),
                    Color.parseColor(MainApp.service.titleColor)
            }
    );
    public LinearLayout imageOptionsLayout;
    public SeekBar opacitySeeker;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.background_settings, menu);
        menu.findItem(R.id.AddMenu).setIconTintList(tintList);

        // Runs after onCreate, so toolbar is already assigned here.
        toolbar.setTitleTextColor(
                Color.parseColor(MainApp.service.titleColor));
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Ignore repeated taps within 500 ms
            if (SystemClock.elapsedRealtime() - MainApp.service.lastTapTime < 500) {
                // Inside the debounce window the event still goes to super, but the add action is
                // skipped.
                return super.onOptionsItemSelected(item);
            }
            MainApp.service.lastTapTime = SystemClock.elapsedRealtime();

            if (item.getItemId() == R.id.AddMenu) {
                // When the helper reports images readable the picker opens, otherwise only a toast
                // is shown.
                if (MainApp.service.imagePermissionHelper.canReadImages(
                        this, true)) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);

                    // Request code 0 ties this pick to the branch in onActivityResult.
                    startActivityIfNeeded(Intent.createChooser(intent,
                            getResources().getString(R.string.BackgroundSelectImage)), 0);
                } else {
                    Toast.makeText(this, R.string.EnableStoragePermission,
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ignored) {

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        try {
            // An empty grantResults array makes index 0 throw, and the outer catch ends the call
            // silently.
            if (requestCode == 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only top-level entries are listed; if listFiles returns null, requireNonNull
                    // throws and the picker is never opened.
                    for (File file : Objects.requireNonNull(Environment.getExternalStorageDirectory().listFiles())) {
                        try {
                            // Each scan has its own catch, so one failing entry does not stop the
                            // loop.
                            MediaScannerConnection.scanFile(getApplicationContext(),
                                    new String[]{file.toString()}, null, null);
                        } catch (Exception ignored) {

                        }
                    }

                    // Opens the same picker as the menu action, with the same request code 0.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    startActivityIfNeeded(Intent.createChooser(intent,
                            getResources().getString(R.string.BackgroundSelectImage)), 0);

                } else {
                    Toast.makeText(this, R.string.EnableStoragePermission,
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onResume() {
        // Repeats the purchase query from the end of onCreate on every resume; the cast needs the
        // shared seek bar's context to be a MainActivityMusic, otherwise it throws
        // ClassCastException.
        super.onResume();
        ((MainActivityMusic)MainApp.service.progressSeekBar.getContext())
                .nowPlayingAdapterHelper.queryInAppPurchases(
                        ((MainActivityMusic)MainApp.service.progressSeekBar.getContext()));
    }
}
