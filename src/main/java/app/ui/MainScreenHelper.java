package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.rm0;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.colorpickerview.ColorPickerView;

import app.music.ui.ClickActionListener;
import app.music.ui.MainPagerAdapter;
import app.music.ui.TabPagerAdapter;

import app.analytics.EventListenerAdapter;


import app.work.DialogParams;

import app.billing.AdManager;
import app.billing.BillingManager;
import app.billing.LaunchParamsBuilder;
import app.billing.ProductItem;
import app.billing.RequestParams;
import app.billing.query.ProductQuery;

import app.music.ui.ColoredSpinnerAdapter;
import app.music.ui.DialogConfirmListener;
import app.music.ui.DialogConfirmListener2;
import app.music.ui.PlaylistDialogClickListener;
import app.music.ui.SongAdapter;
import app.music.ui.SongListAdapter;

import dialogs.DialogCancelListener;
import app.dialog.ServiceTask;

import app.media.ColorFlagView;
import app.media.ThemeUtil;
import media.HandlerRunnable;
import model.Song;
import media.BaseTask;
import media.MediaScanTask;

import app.worker.TaskRunnable;

import app.colorpicker.ColorPickerActionMode;
import app.colorpicker.ColorPickerDialogBuilder;

import app.listeners.ExpandClickListener;

import app.work2.ProviderHolder;
import app.work2.ResourceAdapter;

import app.util.DelayHelper;

import review.ReviewService;

import holders.ActivityHolder;

import app.ads.Callback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

import org.json.JSONObject;

/**
 * This class drives main screen dialogs, toggles and setup by writing into the shared
 * MainApp.musicService. Nearly every method catches all exceptions and returns silently, so a
 * failure shows up only as a missing dialog or unchanged state.
 */
public final class MainScreenHelper {

    /**
     * The context is held weakly and each use calls get() again. Once the context is gone, the
     * resulting exception is swallowed by the method's catch, except in purchaseRemoveAds before
     * its try.
     */
    public final WeakReference<Context> contextRef;

    public MainScreenHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * This queries products of type "inapp", and the result goes to TaskRunnable with code 16. Any
     * failure, including a billing client that has not been created yet, is ignored.
     */
    public static void queryInAppPurchases(Activity activity) {
        try {
            BillingManager billingManager = MainApp.musicService.connectionHelper;
            RequestParams requestParams = new RequestParams();
            requestParams.value = "inapp";
            ProductQuery productQuery = new ProductQuery(requestParams);
            TaskRunnable taskRunnable = new TaskRunnable(16, activity);
            billingManager.queryProductDetails(productQuery, taskRunnable);
        } catch (Exception e) {
        }
    }

    /**
     * The first four radio buttons get tinted, so the layout must hold at least four RadioButton
     * children. Any failure, including a collected context, is swallowed and no dialog is shown.
     */
    public final void showLanguageDialog() {
        Reference reference = this.contextRef;
        try {
            View view = LayoutInflater.from((Context) reference.get()).inflate(R.layout.settings_language, (ViewGroup) null);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.LanguageRadioGroup);
            ((RadioButton) radioGroup.getChildAt(0)).setTextColor(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(0)).setButtonTintList(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(1)).setTextColor(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(1)).setButtonTintList(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(2)).setTextColor(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(2)).setButtonTintList(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(3)).setTextColor(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(3)).setButtonTintList(MainApp.musicService.textColorStates);
            // Zero leaves the checked state to the layout. Any other value is used as a child
            // index, so it must be 1 to 3 or the dialog is not shown.
            int i = MainApp.musicService.languageSelection;
            if (i != 0) {
                ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
            }
            rm0 rm0Var = new rm0((Context) reference.get());
            rm0Var.s(view);
            rm0Var.r(R.string.OK, new DialogConfirmListener2(this, radioGroup, 2));
            rm0Var.q(R.string.Cancel, new DialogCancelListener(16));
            rm0Var.p();
            rm0Var.m().show();
        } catch (Exception e) {
        }
    }

    /**
     * With z true, this only sets the repeat icon to match the stored mode. With z false, it
     * advances the mode 0 (off) → 1 (once) → 2 (always) → 0 and toasts the new mode. Either way
     * the value is saved under "RepeatPlay". An unknown mode leaves the icon alone and is saved
     * unchanged.
     */
    public final void toggleRepeat(boolean z) {
        MusicPlayerService musicPlayerService;
        int i;
        // If the service is unavailable, the method returns before touching any views or
        // preferences.
        try {
            musicPlayerService = MainApp.musicService;
            i = musicPlayerService.repeatPlay;
        } catch (Exception e) {
            return;
        }
        Reference reference = this.contextRef;
        try {
            Toast toast = null;
            if (i == 2) {
                if (z) {
                    ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_24);
                } else {
                    musicPlayerService.repeatPlay = 0;
                    ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_off_24);
                    toast = Toast.makeText((Context) reference.get(), R.string.RepeatOff, 0);
                }
            } else if (i == 0) {
                if (z) {
                    ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_off_24);
                } else {
                    musicPlayerService.repeatPlay = 1;
                    ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_one_24);
                    toast = Toast.makeText((Context) reference.get(), R.string.RepeatOnce, 0);
                }
            } else if (i == 1) {
                if (z) {
                    ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_one_24);
                } else {
                    musicPlayerService.repeatPlay = 2;
                    ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_24);
                    toast = Toast.makeText((Context) reference.get(), R.string.RepeatAlways, 0);
                }
            }
            if (toast != null) {
                toast.show();
            }
            MainApp.musicService.appPreferences.edit().putInt("RepeatPlay", MainApp.musicService.repeatPlay).apply();
        } catch (Exception e2) {
        }
    }

    /**
     * This follows the same pattern as toggleRepeat. With z true, it only syncs the shuffle icon.
     * With z false, it flips shufflePlay, rebinds the now-playing list to musicList or
     * shuffleList, and passes the current song's index (matched by path) to b0. The flag is saved
     * under "ShufflePlay" either way.
     */
    public final void toggleShuffle(boolean z) {
        MusicPlayerService musicPlayerService;
        boolean z2;
        try {
            musicPlayerService = MainApp.musicService;
            z2 = musicPlayerService.shufflePlay;
        } catch (Exception e) {
            return;
        }
        Reference reference = this.contextRef;
        try {
            Toast toast = null;
            if (z2) {
                if (z) {
                    ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_shuffle_24);
                } else {
                    musicPlayerService.shufflePlay = false;
                    musicPlayerService.playingRecyclerView.setAdapter(new SongListAdapter((Context) reference.get(), MainApp.musicService.musicList, (MainActivityMusic) reference.get()));
                    // If the current song's path is not in the list, scrollToPosition is not called.
                    for (int i = 0; i < MainApp.musicService.musicList.size(); i++) {
                        if (((Song) MainApp.musicService.musicList.get(i)).path.equals(MainApp.musicService.currentSong.path)) {
                            MainApp.musicService.playingRecyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                    ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_play_normal_24);
                    toast = Toast.makeText((Context) reference.get(), R.string.ShuffleOff, 0);
                }
            } else if (z) {
                ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_play_normal_24);
            } else {
                musicPlayerService.shufflePlay = true;
                ((MainActivityMusic) reference.get()).bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_shuffle_24);
                // The list is reshuffled in place every time shuffle turns on, so the order
                // differs on each switch.
                Collections.shuffle(MainApp.musicService.shuffleList);
                MainApp.musicService.playingRecyclerView.setAdapter(new SongListAdapter((Context) reference.get(), MainApp.musicService.shuffleList, (MainActivityMusic) reference.get()));
                for (int i2 = 0; i2 < MainApp.musicService.shuffleList.size(); i2++) {
                    if (((Song) MainApp.musicService.shuffleList.get(i2)).path.equals(MainApp.musicService.currentSong.path)) {
                        MainApp.musicService.playingRecyclerView.scrollToPosition(i2);
                        break;
                    }
                }
                toast = Toast.makeText((Context) reference.get(), R.string.ShuffleOn, 0);
            }
            if (toast != null) {
                toast.show();
            }
            MainApp.musicService.appPreferences.edit().putBoolean("ShufflePlay", MainApp.musicService.shufflePlay).apply();
        } catch (Exception e2) {
        }
    }

    public final void showTimerDialog() {
        Reference reference = this.contextRef;
        try {
            View inflate = LayoutInflater.from((Context) reference.get()).inflate(R.layout.timer_dialog, (ViewGroup) null);
            TextView textView = (TextView) inflate.findViewById(R.id.TimerListText);
            Spinner spinner = (Spinner) inflate.findViewById(R.id.TimerList);
            TextView textView2 = (TextView) inflate.findViewById(R.id.ActualTimerOffText);
            TextView textView3 = (TextView) inflate.findViewById(R.id.ActualTimerOff);
            // textColor must be a string Color.parseColor accepts. Otherwise it throws and no
            // dialog appears.
            textView.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            textView2.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            textView3.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            spinner.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor(MainApp.musicService.textColor), PorterDuff.Mode.SRC_ATOP));
            spinner.setAdapter(new ColoredSpinnerAdapter((Context) reference.get(), ((Context) reference.get()).getResources().getStringArray(R.array.off_timer)));
            // sleepTimerMinutes is used as the spinner position, so it must be a valid index into
            // off_timer. Zero keeps the remaining-time row hidden and the spinner on its first
            // entry.
            if (MainApp.musicService.sleepTimerMinutes != 0) {
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                // The English locale keeps the number in ASCII digits whatever the device
                // language.
                Locale locale = Locale.ENGLISH;
                // Remaining time is kept in milliseconds and shown in minutes
                textView3.setText(String.format(locale, "%s %s", MainApp.musicService.lastUpdateTime / 60000L, ((Context) reference.get()).getString(R.string.MinutesTime)));
                spinner.setSelection(MainApp.musicService.sleepTimerMinutes);
            }
            rm0 rm0Var = new rm0((Context) reference.get());
            rm0Var.s(inflate);
            rm0Var.r(R.string.OK, new DialogConfirmListener2(this, spinner, 3));
            rm0Var.q(R.string.Cancel, new DialogCancelListener(17));
            rm0Var.p();
            rm0Var.m().show();
        } catch (Exception e) {
        }
    }

    public final void showTextColorPicker() {
        Reference reference = this.contextRef;
        try {
            Context context = (Context) reference.get();
            ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(context);
            DialogParams dialogParams = (DialogParams) colorPickerDialogBuilder.params;
            dialogParams.title = dialogParams.context.getText(R.string.TextColorPicker);
            ColorPickerView colorPickerView = colorPickerDialogBuilder.pickerView;
            if (colorPickerView != null) {
                // Each picker has its own preference name, so their saved selections stay apart.
                colorPickerView.setPreferenceName("MyTextsColorPicker");
            }
            colorPickerDialogBuilder.enableAlpha = true;
            colorPickerDialogBuilder.enableBrightness = true;
            ColorPickerView colorPickerView2 = colorPickerDialogBuilder.pickerView;
            Context context2 = (Context) reference.get();
            int i = 0;
            int i2 = 1;
            ColorFlagView colorFlagView = new ColorFlagView(context2, i);
            colorPickerView2.setFlagView(colorFlagView);
            // LAST reports the colour only once the finger lifts, not on every move.
            colorPickerDialogBuilder.pickerView.setActionMode(ColorPickerActionMode.LAST);
            colorPickerDialogBuilder.pickerView.setLifecycleOwner((MainActivityMusic) reference.get());
            MusicPlayerService musicPlayerService = MainApp.musicService;
            // The current text colour is copied into tagArtist before the dialog opens. The title
            // and tool pickers do the same with tagTitle and tagAlbum.
            musicPlayerService.tagArtist = musicPlayerService.textColor;
            colorPickerDialogBuilder.setColorSaveCallback(new ColorSaveCallback(i));
            // Listener codes pair up per picker, positive first: 0/1 for text, 2/3 for title, 4/5
            // for tool. The flag view and save callback take 0, 1 and 2 in the same order, so
            // changing one code means changing the matching ones.
            colorPickerDialogBuilder.setPositiveButton(new ColorDialogClickListener(this, i));
            colorPickerDialogBuilder.setNegativeButton(new ColorDialogClickListener(this, i2));
            colorPickerDialogBuilder.buildView();
            colorPickerDialogBuilder.create().show();
        } catch (Exception e) {
        }
    }

    public final void showTitleColorPicker() {
        Reference reference = this.contextRef;
        try {
            Context context = (Context) reference.get();
            ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(context);
            DialogParams dialogParams = (DialogParams) colorPickerDialogBuilder.params;
            dialogParams.title = dialogParams.context.getText(R.string.TitleColorPicker);
            ColorPickerView colorPickerView = colorPickerDialogBuilder.pickerView;
            if (colorPickerView != null) {
                colorPickerView.setPreferenceName("MyTitlesColorPicker");
            }
            colorPickerDialogBuilder.enableAlpha = true;
            colorPickerDialogBuilder.enableBrightness = true;
            ColorPickerView colorPickerView2 = colorPickerDialogBuilder.pickerView;
            Context context2 = (Context) reference.get();
            int i = 1;
            ColorFlagView colorFlagView = new ColorFlagView(context2, i);
            colorPickerView2.setFlagView(colorFlagView);
            colorPickerDialogBuilder.pickerView.setActionMode(ColorPickerActionMode.LAST);
            colorPickerDialogBuilder.pickerView.setLifecycleOwner((MainActivityMusic) reference.get());
            MusicPlayerService musicPlayerService = MainApp.musicService;
            musicPlayerService.tagTitle = musicPlayerService.titleColor;
            colorPickerDialogBuilder.setColorSaveCallback(new ColorSaveCallback(i));
            colorPickerDialogBuilder.setPositiveButton(new ColorDialogClickListener(this, 2));
            colorPickerDialogBuilder.setNegativeButton(new ColorDialogClickListener(this, 3));
            colorPickerDialogBuilder.buildView();
            colorPickerDialogBuilder.create().show();
        } catch (Exception e) {
        }
    }

    public final void showToolColorPicker() {
        Reference reference = this.contextRef;
        try {
            Context context = (Context) reference.get();
            ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(context);
            DialogParams dialogParams = (DialogParams) colorPickerDialogBuilder.params;
            dialogParams.title = dialogParams.context.getText(R.string.ToolColorPicker);
            ColorPickerView colorPickerView = colorPickerDialogBuilder.pickerView;
            if (colorPickerView != null) {
                colorPickerView.setPreferenceName("MyToolsColorPicker");
            }
            colorPickerDialogBuilder.enableAlpha = true;
            colorPickerDialogBuilder.enableBrightness = true;
            ColorPickerView colorPickerView2 = colorPickerDialogBuilder.pickerView;
            Context context2 = (Context) reference.get();
            int i = 2;
            ColorFlagView colorFlagView = new ColorFlagView(context2, i);
            colorPickerView2.setFlagView(colorFlagView);
            colorPickerDialogBuilder.pickerView.setActionMode(ColorPickerActionMode.LAST);
            colorPickerDialogBuilder.pickerView.setLifecycleOwner((MainActivityMusic) reference.get());
            MusicPlayerService musicPlayerService = MainApp.musicService;
            musicPlayerService.tagAlbum = musicPlayerService.toolColor;
            colorPickerDialogBuilder.setColorSaveCallback(new ColorSaveCallback(i));
            colorPickerDialogBuilder.setPositiveButton(new ColorDialogClickListener(this, 4));
            colorPickerDialogBuilder.setNegativeButton(new ColorDialogClickListener(this, 5));
            colorPickerDialogBuilder.buildView();
            colorPickerDialogBuilder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * If stopSelf throws, the method returns before stopService and unbindService run. Both of
     * those use the intent and connection held by the activity.
     */
    public final void stopPlayerService() {
        try {
            MainApp.musicService.stopSelf();
        } catch (Exception e) {
            return;
        }
        try {
            Context context = (Context) this.contextRef.get();
            context.stopService(((MainActivityMusic) this.contextRef.get()).serviceIntent);
            ((Context) this.contextRef.get()).unbindService(((MainActivityMusic) this.contextRef.get()).musicServiceConnection);
        } catch (Exception e) {
        }
    }

    public final void initPlayerViews() {
        try {
            MainApp.musicService.adViewTop = (AdView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.MixoomyAdsBanner1);
            MainApp.musicService.adViewBottom = (AdView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.MixoomyAdsBanner2);
            MainApp.musicService.lyricsScrollView = (ScrollView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.ScrollViewLyrics);
            MainApp.musicService.lyricsTextView = (TextView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.TextViewLyrics);
            MainApp.musicService.backgroundImageView = (ImageView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.EnableLyrics);
            MainApp.musicService.bottomLayout = (LinearLayout) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.LinearLayoutViewPlaying);
            MainApp.musicService.thumbImageView = (ImageView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.NowPlayingList);
            MainApp.musicService.coverImageView = (ImageView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.RotateCD);
            MainApp.musicService.favoriteCheckBox = (CheckBox) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.FavButton);
            MainApp.musicService.controlsLayout = (LinearLayout) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.FavButtonLayout);
            MainApp.musicService.albumTextView = (TextView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.GenreSongTextView);
            MainApp.musicService.ratingBar = (RatingBar) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.SongRatingBar);
            MainApp.musicService.progressSeekBar = (SeekBar) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.MusicSeekBar);
            MainApp.musicService.positionTextView = (TextView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.CurrentTime);
            MainApp.musicService.titleTextView = (TextView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.MusicTitleText);
            MainApp.musicService.artistTextView = (TextView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.AlbumTitleArtistText);
            MainApp.musicService.albumArtImageView = (ImageView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.AlbumImageView);
            MainApp.musicService.playingLayout = (RelativeLayout) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.RelativeLayoutDisplay);
            MainApp.musicService.playingRecyclerView = (RecyclerView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.RecyclerViewPlaying);
            MainApp.musicService.durationTextView = (TextView) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.TotalTime);
            MainApp.musicService.playPauseFab = (FloatingActionButton) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.PlayPauseButton);
            MainApp.musicService.previousFab = (FloatingActionButton) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.PreviousButton);
            MainApp.musicService.nextFab = (FloatingActionButton) ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.NextButton);
            // The now-playing panel shown and the four library tab buttons enabled once songs are loaded
            MainActivityMusic screen = (MainActivityMusic) this.contextRef.get();
            MainApp.musicService.rootView = screen.slidingLayout.getChildAt(1);
            MainApp.musicService.firstLibraryButton = screen.artistButton;
            MainApp.musicService.secondLibraryButton = screen.albumButton;
            MainApp.musicService.thirdLibraryButton = screen.genreButton;
            MainApp.musicService.fourthLibraryButton = screen.ratingButton;
            ((MainActivityMusic) this.contextRef.get()).eventHelper.setupMainActivityViews();
            MainApp.musicService.progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
            ((MainActivityMusic) this.contextRef.get()).viewPagerList.setAdapter(new MainPagerAdapter(((MainActivityMusic) this.contextRef.get()).getSupportFragmentManager(), ((MainActivityMusic) this.contextRef.get()).lifecycle));
            // Called with true, both toggles only set the bottom bar icons to match the stored
            // modes and write those modes back to preferences. No mode changes and no toast is
            // shown.
            toggleShuffle(true);
            toggleRepeat(true);
            // The saved app background and its opacity, as the background picker applies them
            ThemeUtil.applyBackground(screen.getWindow().getDecorView());
            ThemeUtil.setBackgroundOpacity(screen.findViewById(R.id.FrameLayout), MainApp.musicService.appPreferences.getInt("BGImageOpacity", 255));
            // Pivot type 1 is relative to the view itself, so 0.5/0.5 turns the image about its
            // centre. One full turn takes 5000 ms at constant speed, repeats without end (-1), and
            // keeps its last angle when stopped.
            MainApp.musicService.albumRotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            MainApp.musicService.albumRotateAnimation.setDuration(5000L);
            MainApp.musicService.albumRotateAnimation.setInterpolator(new LinearInterpolator());
            MainApp.musicService.albumRotateAnimation.setRepeatCount(-1);
            MainApp.musicService.albumRotateAnimation.setFillAfter(true);
            MainApp.musicService.albumRotateAnimation.setFillEnabled(true);
            MusicPlayerService musicPlayerService = MainApp.musicService;
            try {
                // This is posted to the main looper, so the task runs after this method returns,
                // not inline.
                new Handler(Looper.getMainLooper()).post(new ServiceTask(musicPlayerService, 9));
            } catch (Exception e) {
            }
            MobileAds.a((Context) this.contextRef.get(), new AdInitListener());
            MusicPlayerService billingService = MainApp.musicService;
            // The listener must be stored before the checks below, because they read it back from
            // the service. The BillingManager is then built with this same instance.
            billingService.eventListenerAdapter = new EventListenerAdapter(10, this);
            Context context = (Context) this.contextRef.get();
            EventListenerAdapter eventListener = MainApp.musicService.eventListenerAdapter;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (eventListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // The billing client is created only here. queryInAppPurchases, purchaseRemoveAds and
            // acknowledgePurchase all reach it through playbackCallback, so until this line has
            // run they fail inside their own catch blocks and do nothing.
            billingService.connectionHelper = new BillingManager(context, eventListener);
            MainApp.musicService.connectionHelper.startConnection(new ActivityHolder(this));
            MusicPlayerService adService = MainApp.musicService;
            // Premium users get both banners hidden. Everyone else has each banner loaded with its
            // own callback.
            if (!adService.premiumUser) {
                AdView bannerAdView = adService.adViewTop;
                DelayHelper delayHelper = new DelayHelper(25);
                Callback callback = new Callback(delayHelper);
                bannerAdView.a(callback);
                AdView bannerAdView2 = MainApp.musicService.adViewBottom;
                DelayHelper delayHelper2 = new DelayHelper(25);
                Callback callback2 = new Callback(delayHelper2);
                bannerAdView2.a(callback2);
            } else {
                adService.adViewTop.setVisibility(View.GONE);
                MainApp.musicService.adViewBottom.setVisibility(View.GONE);
            }
            // This defaults to true, so the help pages show whenever the key has never been
            // written.
            if (MainApp.musicService.appPreferences.getBoolean("FirstTimeRun", true)) {
                showHelpPages();
            }
            // With no stored song list there is nothing to scan. The start screen is hidden and
            // the method returns before the scan below.
            if (MainApp.musicService.appPreferences.getString("MusicListItems", (String) null) == null) {
                if (((MainActivityMusic) this.contextRef.get()).startScreenLayout.getVisibility() == View.VISIBLE) {
                    ((MainActivityMusic) this.contextRef.get()).startScreenLayout.setVisibility(View.GONE);
                }
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            // A new cached pool is created on every call.
            Executor executor = Executors.newCachedThreadPool();
            BaseTask songScanner = new MediaScanTask(false);
            try {
                // prepare() runs on the calling thread. Only the HandlerRunnable goes to the
                // executor, and a failing prepare means it is never submitted.
                songScanner.prepare();
                HandlerRunnable handlerRunnable = new HandlerRunnable(handler, songScanner);
                executor.execute(handlerRunnable);
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            // Any failure above lands here and skips every later step. A missing view early on
            // therefore also leaves billing, ads and the song scan unset.
            e2.printStackTrace();
        }
    }

    public final void showEnableSongDialog(Song song) {
        Reference reference = this.contextRef;
        try {
            View view = LayoutInflater.from((Context) reference.get()).inflate(R.layout.generic_dialog, (ViewGroup) null);
            TextView textView = (TextView) view.findViewById(R.id.DialogTitleTextView);
            TextView textView2 = (TextView) view.findViewById(R.id.DialogTextView);
            // A song whose path is not in discardedSongsList is offered for disabling, and one
            // that is gets offered for enabling. The same DialogConfirmListener handles both
            // cases.
            if (!MainApp.musicService.discardedSongsList.contains(song.path)) {
                textView.setText(((Context) reference.get()).getString(R.string.DisableSong));
                textView2.setText(((Context) reference.get()).getString(R.string.DisableTextSong));
            } else {
                textView.setText(((Context) reference.get()).getString(R.string.EnableSong));
                textView2.setText(((Context) reference.get()).getString(R.string.EnableTextSong));
            }
            textView2.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            rm0 rm0Var = new rm0((Context) reference.get());
            rm0Var.s(view);
            rm0Var.r(R.string.OK, new DialogConfirmListener(4, song));
            rm0Var.q(R.string.Cancel, new DialogCancelListener(15));
            rm0Var.p();
            rm0Var.m().show();
        } catch (Exception e) {
        }
    }

    /**
     * This builds a ReviewClient and requests review info, and the result goes to RatingHandler
     * with code 1.
     */
    public final void initAdConsent() {
        try {
            MusicPlayerService musicPlayerService = MainApp.musicService;
            Context context = (Context) this.contextRef.get();
            // Falls back to the given context when no application context is returned.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            musicPlayerService.mediaButtonHelper = new ResourceAdapter(new ReviewService(applicationContext));
            MainApp.musicService.mediaButtonHelper.requestReviewInfo().a(new RatingHandler(this, 1));
        } catch (Exception e) {
        }
    }

    public final void purchaseRemoveAds() {
        // These lines run outside the try, so a missing service or banner throws to the caller.
        // Banner visibility is set from premiumUser before the purchase flow starts.
        MusicPlayerService musicPlayerService = MainApp.musicService;
        if (musicPlayerService.premiumUser) {
            Toast.makeText((Context) this.contextRef.get(), R.string.BillingSuccessful, 0).show();
            MainApp.musicService.adViewTop.setVisibility(View.GONE);
            MainApp.musicService.adViewBottom.setVisibility(View.GONE);
        } else {
            musicPlayerService.adViewTop.setVisibility(View.VISIBLE);
            MainApp.musicService.adViewBottom.setVisibility(View.VISIBLE);
        }
        try {
            ArrayList arrayList = new ArrayList();
            ResourceAdapter paramsBuilder = new ResourceAdapter((ln0) null);
            // Only the first pending product is used. An empty list throws, and the catch then
            // shows the billing-unavailable toast.
            ProductItem productItem = (ProductItem) MainApp.musicService.playHistory.get(0);
            paramsBuilder.primary = productItem;
            if (productItem.getOffer() != null) {
                paramsBuilder.secondary = productItem.getOffer().offerToken;
            }
            if (((ProductItem) paramsBuilder.primary) == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            // Without an offer token the flow is not launched, and the same toast is shown.
            if (((String) paramsBuilder.secondary) != null) {
                arrayList.add(new o2.e_2(paramsBuilder));
                LaunchParamsBuilder launchParamsBuilder = new LaunchParamsBuilder(0);
                launchParamsBuilder.productDetailsList = new ArrayList(arrayList);
                AdManager launchParams = launchParamsBuilder.build();
                MainApp.musicService.connectionHelper.launchBillingFlow((MainActivityMusic) this.contextRef.get(), launchParams);
                return;
            }
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        } catch (Exception e) {
            Toast.makeText((Context) this.contextRef.get(), R.string.BillingUnavailable, 0).show();
        }
    }

    public final void shareApp() {
        Reference reference = this.contextRef;
        try {
            // The message is the share text, then a line break, then the store listing address for
            // this package.
            String format = String.format("%s%s https://play.google.com/store/apps/details?id=%s", ((Context) reference.get()).getString(R.string.ShareAppText), System.getProperty("line.separator"), ((Context) reference.get()).getPackageName());
            Intent putExtra = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", "mixoomy");
            Intent putExtra2 = putExtra.putExtra("android.intent.extra.TEXT", format);
            ((Context) reference.get()).startActivity(Intent.createChooser(putExtra2, "Share App"));
        } catch (Exception e) {
        }
    }

    public final void showHelpPages() {
        Reference reference = this.contextRef;
        try {
            LinearLayout linearLayout = (LinearLayout) ((MainActivityMusic) reference.get()).findViewById(R.id.LayoutHelpViewPager);
            LinearLayout linearLayout2 = (LinearLayout) ((MainActivityMusic) reference.get()).findViewById(R.id.LayoutScrollPager);
            ViewPager2 viewPager2 = (ViewPager2) ((MainActivityMusic) reference.get()).findViewById(R.id.HelpViewPager);
            TabLayout tabLayout = (TabLayout) ((MainActivityMusic) reference.get()).findViewById(R.id.IndicatorHelpView);
            TextView textView = (TextView) ((MainActivityMusic) reference.get()).findViewById(R.id.SkipText);
            TextView textView2 = (TextView) ((MainActivityMusic) reference.get()).findViewById(R.id.PreviousText);
            TextView textView3 = (TextView) ((MainActivityMusic) reference.get()).findViewById(R.id.NextText);
            linearLayout.setVisibility(View.VISIBLE);
            viewPager2.setAdapter(new TabPagerAdapter(((MainActivityMusic) reference.get()).getSupportFragmentManager(), ((MainActivityMusic) reference.get()).lifecycle));
            EditorActionHandler pageChangeCallback = new EditorActionHandler(textView2, textView3);
            ((List) viewPager2.pageChangeCallbacks.callbacks).add(pageChangeCallback);
            new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager2, new ProviderHolder(19)).attach();
            // Block touches on the tab indicator so pages change only through the buttons
            LinearLayout linearLayout3 = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout3.setOnTouchListener(new TouchBlocker(0));
            for (int i = 0; i < linearLayout3.getChildCount(); i++) {
                linearLayout3.getChildAt(i).setOnTouchListener(new TouchBlocker(1));
            }
            tabLayout.setOnTouchListener(new TouchBlocker(2));
            tabLayout.selectedListeners.clear();
            // A clickable container consumes taps, so they do not reach the views behind the help
            // pages.
            linearLayout2.setClickable(true);
            textView.setOnClickListener(new ClickActionListener(this, linearLayout, viewPager2, 1));
            textView2.setOnClickListener(new ExpandClickListener(7, viewPager2));
            textView3.setOnClickListener(new PlaylistDialogClickListener(this, textView3, viewPager2, textView, 1));
        } catch (Exception e) {
        }
    }

    /**
     * This adds one play to the first song in allSongsList whose path matches the current song. It
     * then rebuilds the most-played playlist from a sorted copy, keeping only songs with playCount
     * above 0.
     */
    public final void refreshMostPlayed() {
        try {
            for (Song song : (List<Song>) MainApp.musicService.allSongsList) {
                if (song.path.equals(MainApp.musicService.currentSong.path)) {
                    int playCount = ++song.playCount;
                    MainApp.musicService.timesPlayedMap.put(song.path, playCount);
                    break;
                }
            }
            // A copy of each song, so the sort below numbers position in this list only
            MainApp.musicService.mostPlayedList = new ArrayList();
            for (Song song : (List<Song>) MainApp.musicService.allSongsList)
                MainApp.musicService.mostPlayedList.add(new Song(song));
            MusicPlayerService.sortSongsReversed(MainApp.musicService.mostPlayedList, false, true);
            // Only the first 50 entries of the sorted copy are checked. With 30 songs in total all
            // 30 are checked; with 120, only 50.
            int min = Math.min(MainApp.musicService.mostPlayedList.size(), 50);
            MusicPlayerService musicPlayerService2 = MainApp.musicService;
            String string = ((Context) this.contextRef.get()).getString(R.string.MostPlayedOrdered);
            // Each call replaces the playlist under the localized MostPlayedOrdered name with a
            // new synchronized list. Anything still holding the old list no longer sees updates.
            List<Song> synchronizedList = Collections.synchronizedList(new ArrayList());
            musicPlayerService2.playlistDictionary.put(string, synchronizedList);
            List list = (List) MainApp.musicService.playlistDictionary.get(((Context) this.contextRef.get()).getString(R.string.MostPlayedOrdered));
            for (int i = 0; i < min; i++) {
                if (((Song) MainApp.musicService.mostPlayedList.get(i)).playCount > 0) {
                    list.add((Song) MainApp.musicService.mostPlayedList.get(i));
                }
            }
            SongAdapter songAdapter = (SongAdapter) MainApp.musicService.songCountMap.get("50");
            // If no adapter is registered under "50", this throws after the playlist has already
            // been replaced, and no view is refreshed.
            Objects.requireNonNull(songAdapter);
            songAdapter.songs = (List) MainApp.musicService.playlistDictionary.get(((Context) this.contextRef.get()).getString(R.string.MostPlayedOrdered));
            RecyclerView.Adapter recyclerAdapter = (SongAdapter) MainApp.musicService.songCountMap.get("50");
            Objects.requireNonNull(recyclerAdapter);
            recyclerAdapter.notifyDataSetChanged();
            MainApp.musicService.playlistAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Only purchases not in state 4 whose JSON reports acknowledged as false are acknowledged
     * here. The result goes to RatingHandler with code 0.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        int i = 2;
        int i2 = 0;
        try {
            JSONObject purchaseJson = purchase.c;
            // State 4 is a pending purchase; anything else counts as purchased
            if (purchaseJson.optInt("purchaseState", 1) != 4) {
                i = 1;
            }
            if (i == 1) {
                try {
                    // A missing acknowledged field defaults to true, so such a purchase is never
                    // acknowledged here.
                    if (!purchaseJson.optBoolean("acknowledged", true)) {
                        RatingHandler ratingHandler = new RatingHandler(this, i2);
                        // The token is read from "token", falling back to "purchaseToken".
                        String optString = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (optString != null) {
                            RequestParams requestParams = new RequestParams();
                            requestParams.value = optString;
                            MainApp.musicService.connectionHelper.acknowledge(requestParams, ratingHandler);
                            return;
                        }
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e2) {
        }
    }
}
