/*
 * Drives the main screen of the music app through a helper that holds only a weak reference to the
 * activity and reads and writes shared player state on the static MainApp.musicService.
 * initPlayerViews is the start-up path: it publishes the activity's views on that service, syncs
 * the shuffle and repeat icons, creates the billing client in connectionHelper, sets up the
 * banners, shows help pages on first run and starts a song scan. The other methods answer user
 * actions: repeat and shuffle toggles that update the service and preferences, dialogs for
 * language, sleep timer, song enabling and three colour pickers, sharing, a review request, and
 * buying, querying and acknowledging in-app products. The billing methods and the non-icon shuffle
 * path depend on initPlayerViews having run first. Most failures are swallowed by each method's
 * catch, so a missing view or service leaves that action undone.
 */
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.rm0;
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
import app.music.ui.DialogViewConfirmListener;
import app.music.ui.PlaylistDialogClickListener;
import app.music.ui.SongAdapter;
import app.music.ui.SongListAdapter;

import dialogs.DialogCancelListener;
import app.dialog.PlaybackTicker;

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
 * Holds no state of its own beyond contextRef; everything it changes lives on the shared
 * MainApp.musicService, in its preferences, or on the activity's views. Several methods cast the
 * context to MainActivityMusic, so it must be built with that activity for those methods to do
 * anything.
 */
public final class MainScreenHelper {

    /**
     * Weak so the helper does not keep the activity reachable. Methods read it with get(); once
     * the activity is collected that returns null, and the next dereference throws, which in most
     * methods lands in their own catch.
     */
    public final WeakReference<Context> contextRef;

    public MainScreenHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Asks the billing client held in connectionHelper for details of one-time products, marked
     * with the "inapp" product type, and hands the reply to a TaskRunnable bound to the given
     * activity. connectionHelper is created in initPlayerViews; before that, or with a null
     * musicService, the call throws and the catch drops it.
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
     * Builds the language picker from settings_language, tints four radio buttons with the
     * service's text colour states and pre-selects the stored choice. The RadioGroup must hold at
     * least four RadioButton children, since children 0 to 3 are cast and tinted without checks.
     */
    public final void showLanguageDialog() {
        try {
            View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.settings_language, null);
            RadioGroup radioGroup = view.findViewById(R.id.LanguageRadioGroup);
            ((RadioButton) radioGroup.getChildAt(0)).setTextColor(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(0)).setButtonTintList(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(1)).setTextColor(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(1)).setButtonTintList(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(2)).setTextColor(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(2)).setButtonTintList(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(3)).setTextColor(MainApp.musicService.textColorStates);
            ((RadioButton) radioGroup.getChildAt(3)).setButtonTintList(MainApp.musicService.textColorStates);
            // languageSelection is used as a child index. Zero skips setChecked, leaving the first
            // button as the layout sets it; 1 to 3 check that button. An index past the last child
            // makes getChildAt return null, the call on it throws, and no dialog is shown.
            int languageIndex = MainApp.musicService.languageSelection;
            if (languageIndex != 0) {
                ((RadioButton) radioGroup.getChildAt(languageIndex)).setChecked(true);
            }
            rm0 dialogBuilder = new rm0(contextRef.get());
            dialogBuilder.s(view);
            // The OK listener gets this helper and the RadioGroup itself, so the checked button is
            // read when OK is pressed, not now.
            dialogBuilder.r(R.string.OK, new DialogViewConfirmListener(this, radioGroup, 2));
            dialogBuilder.q(R.string.Cancel, new DialogCancelListener(16));
            dialogBuilder.p();
            dialogBuilder.m().show();
        } catch (Exception e) {
        }
    }

    /**
     * With iconOnly true, this only sets the repeat icon to match the stored mode. Otherwise it
     * advances the mode 0 (off) → 1 (once) → 2 (always) → 0 and toasts the new mode. Either way
     * the value is saved under "RepeatPlay". An unknown mode leaves the icon alone and is saved
     * unchanged.
     */
    public final void toggleRepeat(boolean iconOnly) {
        MusicPlayerService musicPlayerService;
        int repeatMode;
        // If musicService is null the read throws here and the method returns before touching the
        // icon, the toast or the preferences.
        try {
            musicPlayerService = MainApp.musicService;
            repeatMode = musicPlayerService.repeatPlay;
        } catch (Exception e) {
            return;
        }
        try {
            // Stays null on the icon-only paths, so syncing the icon never shows a toast.
            Toast toast = null;
            // Example: a stored 1 with iconOnly false sets repeatPlay to 2, swaps in ic_repeat_24
            // and toasts RepeatAlways; with iconOnly true the same stored 1 only shows
            // ic_repeat_one_24.
            if (repeatMode == 2) {
                // Item 2 of the bottom navigation menu is the repeat control; toggleShuffle uses
                // item 0.
                if (iconOnly) {
                    ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_24);
                } else {
                    musicPlayerService.repeatPlay = 0;
                    ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_off_24);
                    toast = Toast.makeText(contextRef.get(), R.string.RepeatOff, Toast.LENGTH_SHORT);
                }
            } else if (repeatMode == 0) {
                if (iconOnly) {
                    ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_off_24);
                } else {
                    musicPlayerService.repeatPlay = 1;
                    ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_one_24);
                    toast = Toast.makeText(contextRef.get(), R.string.RepeatOnce, Toast.LENGTH_SHORT);
                }
            } else if (repeatMode == 1) {
                if (iconOnly) {
                    ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_one_24);
                } else {
                    musicPlayerService.repeatPlay = 2;
                    ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_repeat_24);
                    toast = Toast.makeText(contextRef.get(), R.string.RepeatAlways, Toast.LENGTH_SHORT);
                }
            }
            if (toast != null) {
                toast.show();
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the method does not wait on storage.
            MainApp.musicService.appPreferences.edit().putInt("RepeatPlay", MainApp.musicService.repeatPlay).apply();
        } catch (Exception e2) {
        }
    }

    /**
     * This follows the same pattern as toggleRepeat. With iconOnly true, it only syncs the shuffle
     * icon. Otherwise it flips shufflePlay, rebinds the now-playing list to musicList or
     * shuffleList, and passes the current song's index (matched by path) to scrollToPosition. The flag is saved
     * under "ShufflePlay" either way.
     */
    public final void toggleShuffle(boolean iconOnly) {
        MusicPlayerService musicPlayerService;
        boolean shuffleOn;
        try {
            musicPlayerService = MainApp.musicService;
            shuffleOn = musicPlayerService.shufflePlay;
        } catch (Exception e) {
            return;
        }
        try {
            Toast toast = null;
            if (shuffleOn) {
                if (iconOnly) {
                    ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_shuffle_24);
                } else {
                    musicPlayerService.shufflePlay = false;
                    // The list is rebound to a fresh SongListAdapter over musicList, so the
                    // ordered list appears at once; playingRecyclerView must already be set, which
                    // initPlayerViews does.
                    musicPlayerService.playingRecyclerView.setAdapter(new SongListAdapter(contextRef.get(), MainApp.musicService.musicList, (MainActivityMusic) contextRef.get()));
                    // If the current song's path is not in the list, scrollToPosition is not called.
                    for (int i = 0; i < MainApp.musicService.musicList.size(); i++) {
                        // currentSong must be non-null when the list has entries; otherwise the
                        // exception reaches the catch after shufflePlay has already changed, so no
                        // toast shows and ShufflePlay is not saved.
                        if (MainApp.musicService.musicList.get(i).path.equals(MainApp.musicService.currentSong.path)) {
                            MainApp.musicService.playingRecyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                    ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_play_normal_24);
                    toast = Toast.makeText(contextRef.get(), R.string.ShuffleOff, Toast.LENGTH_SHORT);
                }
            } else if (iconOnly) {
                ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_play_normal_24);
            } else {
                musicPlayerService.shufflePlay = true;
                ((MainActivityMusic) contextRef.get()).bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_shuffle_24);
                // shuffleList is reordered in place each time shuffle turns on, so every switch
                // gives a new order; turning shuffle off leaves it in that order and shows
                // musicList instead.
                Collections.shuffle(MainApp.musicService.shuffleList);
                MainApp.musicService.playingRecyclerView.setAdapter(new SongListAdapter(contextRef.get(), MainApp.musicService.shuffleList, (MainActivityMusic) contextRef.get()));
                // Matching is by path and stops at the first hit: if the current song lands at
                // index 7 after shuffling, the list scrolls to 7.
                for (int i2 = 0; i2 < MainApp.musicService.shuffleList.size(); i2++) {
                    if (MainApp.musicService.shuffleList.get(i2).path.equals(MainApp.musicService.currentSong.path)) {
                        MainApp.musicService.playingRecyclerView.scrollToPosition(i2);
                        break;
                    }
                }
                toast = Toast.makeText(contextRef.get(), R.string.ShuffleOn, Toast.LENGTH_SHORT);
            }
            if (toast != null) {
                toast.show();
            }
            MainApp.musicService.appPreferences.edit().putBoolean("ShufflePlay", MainApp.musicService.shufflePlay).apply();
        } catch (Exception e2) {
        }
    }

    /**
     * Shows the sleep-timer dialog: a spinner of off_timer entries tinted with the text colour,
     * plus the remaining time when a timer is set. The OK listener gets the spinner, so the chosen
     * position is read when OK is pressed.
     */
    public final void showTimerDialog() {
        try {
            View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.timer_dialog, null);
            TextView timerListText = view.findViewById(R.id.TimerListText);
            Spinner spinner = view.findViewById(R.id.TimerList);
            TextView remainingLabel = view.findViewById(R.id.ActualTimerOffText);
            TextView remainingText = view.findViewById(R.id.ActualTimerOff);
            // textColor is a colour string; parseColor throws on a malformed one and the catch
            // then drops the whole dialog.
            timerListText.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            remainingLabel.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            remainingText.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            // SRC_ATOP tints the visible pixels of the spinner background with the text colour
            // while keeping its shape.
            spinner.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor(MainApp.musicService.textColor), PorterDuff.Mode.SRC_ATOP));
            spinner.setAdapter(new ColoredSpinnerAdapter(contextRef.get(), contextRef.get().getResources().getStringArray(R.array.off_timer)));
            // A zero sleepTimerMinutes leaves both remaining-time views with their layout
            // visibility and the spinner at its first entry. Example of the display: 150000 ms
            // left shows 2, since the long division truncates.
            if (MainApp.musicService.sleepTimerMinutes != 0) {
                remainingLabel.setVisibility(View.VISIBLE);
                remainingText.setVisibility(View.VISIBLE);
                // The English locale keeps the number in ASCII digits whatever the device
                // language. Remaining time is kept in milliseconds and shown in minutes
                remainingText.setText(String.format(Locale.ENGLISH, "%s %s", MainApp.musicService.sleepTimerMillisLeft / 60000L, contextRef.get().getString(R.string.MinutesTime)));
                // The stored value doubles as the spinner position, so it has to be an index into
                // the off_timer array.
                spinner.setSelection(MainApp.musicService.sleepTimerMinutes);
            }
            rm0 dialogBuilder = new rm0(contextRef.get());
            dialogBuilder.s(view);
            dialogBuilder.r(R.string.OK, new DialogViewConfirmListener(this, spinner, 3));
            dialogBuilder.q(R.string.Cancel, new DialogCancelListener(17));
            dialogBuilder.p();
            dialogBuilder.m().show();
        } catch (Exception e) {
        }
    }

    /**
     * Opens the text-colour picker with alpha and brightness sliders enabled. The current text
     * colour is staged before showing, the save callback and both buttons are wired with this
     * picker's codes, and all options are set before buildView and create.
     */
    public final void showTextColorPicker() {
        try {
            ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(contextRef.get());
            DialogParams dialogParams = (DialogParams) colorPickerDialogBuilder.params;
            dialogParams.title = dialogParams.context.getText(R.string.TextColorPicker);
            ColorPickerView colorPickerView = colorPickerDialogBuilder.pickerView;
            if (colorPickerView != null) {
                // A name per picker, here MyTextsColorPicker, which the colour picker library uses
                // to store this picker's state apart from the title and tool pickers.
                colorPickerView.setPreferenceName("MyTextsColorPicker");
            }
            colorPickerDialogBuilder.enableAlpha = true;
            colorPickerDialogBuilder.enableBrightness = true;
            colorPickerDialogBuilder.pickerView.setFlagView(new ColorFlagView(contextRef.get(), 0));
            colorPickerDialogBuilder.pickerView.setActionMode(ColorPickerActionMode.LAST);
            // The context must be a MainActivityMusic; otherwise the cast throws and no picker
            // appears.
            colorPickerDialogBuilder.pickerView.setLifecycleOwner((MainActivityMusic) contextRef.get());
            // The current text colour is copied into pendingTextColor before the dialog opens. The title
            // and tool pickers do the same with pendingTitleColor and pendingToolColor.
            MainApp.musicService.pendingTextColor = MainApp.musicService.textColor;
            colorPickerDialogBuilder.setColorSaveCallback(new ColorSaveCallback(0));
            // Positive and negative listeners take codes 0 and 1 here, 2 and 3 in the title picker
            // and 4 and 5 in the tool picker, one pair per picker.
            colorPickerDialogBuilder.setPositiveButton(new ColorDialogClickListener(this, 0));
            colorPickerDialogBuilder.setNegativeButton(new ColorDialogClickListener(this, 1));
            colorPickerDialogBuilder.buildView();
            colorPickerDialogBuilder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as showTextColorPicker for the title colour: its own preference name, flag view
     * index 1, save callback index 1 and button codes 2 and 3, with titleColor staged into
     * pendingTitleColor.
     */
    public final void showTitleColorPicker() {
        try {
            ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(contextRef.get());
            DialogParams dialogParams = (DialogParams) colorPickerDialogBuilder.params;
            dialogParams.title = dialogParams.context.getText(R.string.TitleColorPicker);
            ColorPickerView colorPickerView = colorPickerDialogBuilder.pickerView;
            if (colorPickerView != null) {
                colorPickerView.setPreferenceName("MyTitlesColorPicker");
            }
            colorPickerDialogBuilder.enableAlpha = true;
            colorPickerDialogBuilder.enableBrightness = true;
            colorPickerDialogBuilder.pickerView.setFlagView(new ColorFlagView(contextRef.get(), 1));
            colorPickerDialogBuilder.pickerView.setActionMode(ColorPickerActionMode.LAST);
            colorPickerDialogBuilder.pickerView.setLifecycleOwner((MainActivityMusic) contextRef.get());
            MainApp.musicService.pendingTitleColor = MainApp.musicService.titleColor;
            colorPickerDialogBuilder.setColorSaveCallback(new ColorSaveCallback(1));
            colorPickerDialogBuilder.setPositiveButton(new ColorDialogClickListener(this, 2));
            colorPickerDialogBuilder.setNegativeButton(new ColorDialogClickListener(this, 3));
            colorPickerDialogBuilder.buildView();
            colorPickerDialogBuilder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as showTextColorPicker for the tool colour: its own preference name, flag view
     * index 2, save callback index 2 and button codes 4 and 5, with toolColor staged into
     * pendingToolColor.
     */
    public final void showToolColorPicker() {
        try {
            ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(contextRef.get());
            DialogParams dialogParams = (DialogParams) colorPickerDialogBuilder.params;
            dialogParams.title = dialogParams.context.getText(R.string.ToolColorPicker);
            ColorPickerView colorPickerView = colorPickerDialogBuilder.pickerView;
            if (colorPickerView != null) {
                colorPickerView.setPreferenceName("MyToolsColorPicker");
            }
            colorPickerDialogBuilder.enableAlpha = true;
            colorPickerDialogBuilder.enableBrightness = true;
            colorPickerDialogBuilder.pickerView.setFlagView(new ColorFlagView(contextRef.get(), 2));
            colorPickerDialogBuilder.pickerView.setActionMode(ColorPickerActionMode.LAST);
            colorPickerDialogBuilder.pickerView.setLifecycleOwner((MainActivityMusic) contextRef.get());
            MainApp.musicService.pendingToolColor = MainApp.musicService.toolColor;
            colorPickerDialogBuilder.setColorSaveCallback(new ColorSaveCallback(2));
            colorPickerDialogBuilder.setPositiveButton(new ColorDialogClickListener(this, 4));
            colorPickerDialogBuilder.setNegativeButton(new ColorDialogClickListener(this, 5));
            colorPickerDialogBuilder.buildView();
            colorPickerDialogBuilder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Stops the player service itself, then stops it again through the activity's serviceIntent
     * and unbinds musicServiceConnection.
     */
    public final void stopPlayerService() {
        try {
            MainApp.musicService.stopSelf();
        } catch (Exception e) {
            // If musicService is null or stopSelf throws, the method returns without stopping or
            // unbinding through the activity.
            return;
        }
        try {
            this.contextRef.get().stopService(((MainActivityMusic) this.contextRef.get()).serviceIntent);
            // unbindService throws IllegalArgumentException when the connection is not bound; the
            // catch absorbs it.
            this.contextRef.get().unbindService(((MainActivityMusic) this.contextRef.get()).musicServiceConnection);
        } catch (Exception e) {
        }
    }

    /**
     * Start-up wiring for the main screen, run in order: it publishes the activity's views on
     * musicService, hooks the seek bar and list pager, syncs the shuffle and repeat icons, applies
     * the background, prepares the album rotation and ticker, creates the billing client, sets up
     * the banners, may show help pages, and finally starts a song scan when a saved list exists.
     * Any exception stops the steps after it and is printed.
     */
    public final void initPlayerViews() {
        try {
            // Each view is stored on the shared service; later steps here, such as the seek bar
            // listener and the banners, and toggleShuffle read them back from there.
            MainApp.musicService.adViewTop = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.MixoomyAdsBanner1);
            MainApp.musicService.adViewBottom = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.MixoomyAdsBanner2);
            MainApp.musicService.lyricsScrollView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.ScrollViewLyrics);
            MainApp.musicService.lyricsTextView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.TextViewLyrics);
            MainApp.musicService.lyricsToggleImageView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.EnableLyrics);
            MainApp.musicService.playingListLayout = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.LinearLayoutViewPlaying);
            MainApp.musicService.playingListToggleImageView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.NowPlayingList);
            MainApp.musicService.rotateAlbumImageView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.RotateCD);
            MainApp.musicService.favoriteCheckBox = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.FavButton);
            MainApp.musicService.favoriteButtonLayout = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.FavButtonLayout);
            MainApp.musicService.genreTextView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.GenreSongTextView);
            MainApp.musicService.ratingBar = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.SongRatingBar);
            MainApp.musicService.progressSeekBar = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.MusicSeekBar);
            MainApp.musicService.positionTextView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.CurrentTime);
            MainApp.musicService.titleTextView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.MusicTitleText);
            MainApp.musicService.albumArtistTextView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.AlbumTitleArtistText);
            MainApp.musicService.albumArtImageView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.AlbumImageView);
            MainApp.musicService.playingLayout = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.RelativeLayoutDisplay);
            MainApp.musicService.playingRecyclerView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.RecyclerViewPlaying);
            MainApp.musicService.durationTextView = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.TotalTime);
            MainApp.musicService.playPauseFab = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.PlayPauseButton);
            MainApp.musicService.previousFab = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.PreviousButton);
            MainApp.musicService.nextFab = ((MainActivityMusic) this.contextRef.get()).findViewById(R.id.NextButton);
            // The now-playing panel shown and the four library tab buttons enabled once songs are loaded
            MainActivityMusic screen = (MainActivityMusic) this.contextRef.get();
            // Child 1 of slidingLayout is taken as the panel; with fewer than two children this
            // stores null.
            MainApp.musicService.nowPlayingPanel = screen.slidingLayout.getChildAt(1);
            MainApp.musicService.artistsTabButton = screen.artistButton;
            MainApp.musicService.albumsTabButton = screen.albumButton;
            MainApp.musicService.genresTabButton = screen.genreButton;
            MainApp.musicService.ratingsTabButton = screen.ratingButton;
            ((MainActivityMusic) this.contextRef.get()).playbackUiHelper.setupMainActivityViews();
            // The listener is attached only after progressSeekBar has been looked up above.
            MainApp.musicService.progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
            ((MainActivityMusic) this.contextRef.get()).viewPagerList.setAdapter(new MainPagerAdapter(((MainActivityMusic) this.contextRef.get()).getSupportFragmentManager(), ((MainActivityMusic) this.contextRef.get()).lifecycle));
            // Icon-only calls: they show the saved shuffle and repeat states without changing them
            // or toasting.
            toggleShuffle(true);
            toggleRepeat(true);
            // The saved app background and its opacity, as the background picker applies them
            ThemeUtil.applyBackground(screen.getWindow().getDecorView());
            // Opacity defaults to 255 when BGImageOpacity has never been saved.
            ThemeUtil.setBackgroundOpacity(screen.findViewById(R.id.FrameLayout), MainApp.musicService.appPreferences.getInt("BGImageOpacity", 255));
            // The pivot is relative to the view itself, so 0.5/0.5 turns the image about its
            // centre. One full turn takes 5000 ms at constant speed, repeats without end, and
            // keeps its last angle when stopped.
            MainApp.musicService.albumRotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            MainApp.musicService.albumRotateAnimation.setDuration(5000L);
            MainApp.musicService.albumRotateAnimation.setInterpolator(new LinearInterpolator());
            MainApp.musicService.albumRotateAnimation.setRepeatCount(Animation.INFINITE);
            MainApp.musicService.albumRotateAnimation.setFillAfter(true);
            MainApp.musicService.albumRotateAnimation.setFillEnabled(true);
            // Its own try, so a failure to post the ticker does not stop billing, banners or the
            // scan.
            try {
                new Handler(Looper.getMainLooper()).post(new PlaybackTicker(MainApp.musicService, 9));
            } catch (Exception e) {
            }
            MobileAds.a(this.contextRef.get(), new AdInitListener());
            MusicPlayerService billingService = MainApp.musicService;
            // The listener is built with this helper and stored on the service before the null
            // checks, so the checks below see the stored value.
            billingService.eventListenerAdapter = new EventListenerAdapter(10, this);
            Context context = (Context) this.contextRef.get();
            EventListenerAdapter eventListener = MainApp.musicService.eventListenerAdapter;
            // A collected activity makes context null; the exception goes to the outer catch and
            // nothing after it runs: no billing client, no banners, no help pages and no scan.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (eventListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // The billing client is created only here. queryInAppPurchases, purchaseRemoveAds and
            // acknowledgePurchase all reach it through connectionHelper, so until this line has
            // run they fail inside their own catch blocks and do nothing.
            billingService.connectionHelper = new BillingManager(context, eventListener);
            // The connection is started with an ActivityHolder wrapping this helper.
            MainApp.musicService.connectionHelper.startConnection(new ActivityHolder(this));
            MusicPlayerService adService = MainApp.musicService;
            // Premium users get both banners hidden; others have each banner handed its own
            // Callback wrapping a fresh DelayHelper.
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
            // FirstTimeRun defaults to true, so a fresh install with no saved key shows the help
            // pages.
            if (MainApp.musicService.appPreferences.getBoolean("FirstTimeRun", true)) {
                showHelpPages();
            }
            // Without a saved MusicListItems value there is nothing to scan: the start screen is
            // hidden if showing and the method ends here.
            if (MainApp.musicService.appPreferences.getString("MusicListItems", null) == null) {
                if (((MainActivityMusic) this.contextRef.get()).startScreenLayout.getVisibility() == View.VISIBLE) {
                    ((MainActivityMusic) this.contextRef.get()).startScreenLayout.setVisibility(View.GONE);
                }
                return;
            }
            // The Handler on the main looper goes to the HandlerRunnable with the scanner; a new
            // cached pool is made on each call.
            Handler handler = new Handler(Looper.getMainLooper());
            Executor executor = Executors.newCachedThreadPool();
            BaseTask songScanner = new MediaScanTask(false);
            try {
                // prepare() runs on the calling thread. Only the HandlerRunnable goes to the
                // executor, and a failing prepare means it is never submitted.
                songScanner.prepare();
                executor.execute(new HandlerRunnable(handler, songScanner));
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            // Only this outer catch prints; the inner ones stay silent.
            e2.printStackTrace();
        }
    }

    /**
     * Asks whether to toggle a song's enabled state: a path found in discardedSongsList gets the
     * enable wording, any other path the disable wording. The OK listener receives the song, so
     * the action is carried out there.
     */
    public final void showEnableSongDialog(Song song) {
        try {
            View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.generic_dialog, null);
            TextView titleText = view.findViewById(R.id.DialogTitleTextView);
            TextView messageText = view.findViewById(R.id.DialogTextView);
            // Membership is by path string, so two Song objects with the same path count as the
            // same song; a null song throws and no dialog appears.
            if (!MainApp.musicService.discardedSongsList.contains(song.path)) {
                titleText.setText(contextRef.get().getString(R.string.DisableSong));
                messageText.setText(contextRef.get().getString(R.string.DisableTextSong));
            } else {
                titleText.setText(contextRef.get().getString(R.string.EnableSong));
                messageText.setText(contextRef.get().getString(R.string.EnableTextSong));
            }
            // Only the message is tinted with textColor; the title keeps its layout colour.
            messageText.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            rm0 dialogBuilder = new rm0(contextRef.get());
            dialogBuilder.s(view);
            dialogBuilder.r(R.string.OK, new DialogConfirmListener(4, song));
            dialogBuilder.q(R.string.Cancel, new DialogCancelListener(15));
            dialogBuilder.p();
            dialogBuilder.m().show();
        } catch (Exception e) {
        }
    }

    /**
     * This builds a ReviewService and requests review info, and the result goes to RatingHandler
     * with code 1.
     */
    public final void requestAppReview() {
        try {
            // A null context throws on the next line and the catch ends the call.
            Context context = this.contextRef.get();
            Context applicationContext = context.getApplicationContext();
            // Falls back to the given context when no application context is returned.
            if (applicationContext == null) {
                applicationContext = context;
            }
            // Each call makes a new ResourceAdapter and replaces reviewManager; RatingHandler code
            // 0 is used by acknowledgePurchase, code 1 here.
            MainApp.musicService.reviewManager = new ResourceAdapter(new ReviewService(applicationContext));
            MainApp.musicService.reviewManager.requestReviewInfo().a(new RatingHandler(this, 1));
        } catch (Exception e) {
        }
    }

    /**
     * Shows or hides the banners by premium state, then launches the purchase flow for the first
     * entry of playHistory as a product with an offer token. Any failure in the launch part shows
     * BillingUnavailable.
     */
    public final void purchaseRemoveAds() {
        MusicPlayerService musicPlayerService = MainApp.musicService;
        // These steps sit outside the try, so a null service or banner throws to the caller.
        if (musicPlayerService.premiumUser) {
            // Duration 0 is Toast.LENGTH_SHORT.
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
            // An empty playHistory throws here and the catch shows BillingUnavailable; an entry
            // that is not a ProductItem fails the cast the same way.
            ProductItem productItem = (ProductItem) MainApp.musicService.playHistory.get(0);
            paramsBuilder.primary = productItem;
            if (productItem.getOffer() != null) {
                // The offer token is copied only when the product has an offer.
                paramsBuilder.secondary = productItem.getOffer().offerToken;
            }
            if (((ProductItem) paramsBuilder.primary) == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            // The flow launches only when secondary holds a token; otherwise the throw at the end
            // leads to the BillingUnavailable toast.
            if (((String) paramsBuilder.secondary) != null) {
                arrayList.add(new o2.e_2(paramsBuilder));
                LaunchParamsBuilder launchParamsBuilder = new LaunchParamsBuilder(0);
                // The list is copied into the builder, so later changes to arrayList do not reach
                // it.
                launchParamsBuilder.productDetailsList = new ArrayList(arrayList);
                AdManager launchParams = launchParamsBuilder.build();
                // connectionHelper comes from initPlayerViews; before that this throws and shows
                // BillingUnavailable.
                MainApp.musicService.connectionHelper.launchBillingFlow((MainActivityMusic) this.contextRef.get(), launchParams);
                return;
            }
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        } catch (Exception e) {
            Toast.makeText((Context) this.contextRef.get(), R.string.BillingUnavailable, 0).show();
        }
    }

    public final void shareApp() {
        try {
            // The message is the ShareAppText string, the platform line break, then the store
            // listing address built from this app's package name.
            String shareText = String.format("%s%s https://play.google.com/store/apps/details?id=%s", contextRef.get().getString(R.string.ShareAppText), System.getProperty("line.separator"), contextRef.get().getPackageName());
            Intent shareIntent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", "mixoomy");
            shareIntent.putExtra("android.intent.extra.TEXT", shareText);
            // Wrapped in a chooser titled Share App; with no activity able to take the intent,
            // startActivity throws and the catch drops it.
            contextRef.get().startActivity(Intent.createChooser(shareIntent, "Share App"));
        } catch (Exception e) {
        }
    }

    /**
     * Shows the help pager over the main screen with a tab indicator that follows the pages but
     * cannot be touched; the skip, previous and next text views drive it.
     */
    public final void showHelpPages() {
        try {
            LinearLayout helpLayout = ((MainActivityMusic) contextRef.get()).findViewById(R.id.LayoutHelpViewPager);
            LinearLayout scrollPagerLayout = ((MainActivityMusic) contextRef.get()).findViewById(R.id.LayoutScrollPager);
            ViewPager2 viewPager2 = ((MainActivityMusic) contextRef.get()).findViewById(R.id.HelpViewPager);
            TabLayout tabLayout = ((MainActivityMusic) contextRef.get()).findViewById(R.id.IndicatorHelpView);
            TextView skipText = ((MainActivityMusic) contextRef.get()).findViewById(R.id.SkipText);
            TextView previousText = ((MainActivityMusic) contextRef.get()).findViewById(R.id.PreviousText);
            TextView nextText = ((MainActivityMusic) contextRef.get()).findViewById(R.id.NextText);
            helpLayout.setVisibility(View.VISIBLE);
            viewPager2.setAdapter(new TabPagerAdapter(((MainActivityMusic) contextRef.get()).getSupportFragmentManager(), ((MainActivityMusic) contextRef.get()).lifecycle));
            HelpPageChangeCallback pageChangeCallback = new HelpPageChangeCallback(previousText, nextText);
            ((List) viewPager2.pageChangeCallbacks.callbacks).add(pageChangeCallback);
            // The mediator binds tabs to the pager pages; attach() must run before the listeners
            // are cleared below.
            new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager2, new ProviderHolder(19)).attach();
            // Block touches on the tab indicator so pages change only through the buttons
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            tabStrip.setOnTouchListener(new TouchBlocker(0));
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setOnTouchListener(new TouchBlocker(1));
            }
            tabLayout.setOnTouchListener(new TouchBlocker(2));
            // Clearing removes the tab-selected listeners, including the one attach() registered,
            // so tapping a tab no longer changes the page while page changes still move the
            // indicator.
            tabLayout.selectedListeners.clear();
            scrollPagerLayout.setClickable(true);
            skipText.setOnClickListener(new ClickActionListener(this, helpLayout, viewPager2, 1));
            previousText.setOnClickListener(new ExpandClickListener(7, viewPager2));
            nextText.setOnClickListener(new PlaylistDialogClickListener(this, nextText, viewPager2, skipText, 1));
        } catch (Exception e) {
        }
    }

    /**
     * Counts one more play for the current song, rebuilds the Most Played playlist from copies of
     * allSongsList, and refreshes the adapter registered under "50" and the playlist adapter.
     */
    public final void refreshMostPlayed() {
        try {
            for (Song song : MainApp.musicService.allSongsList) {
                if (song.path.equals(MainApp.musicService.currentSong.path)) {
                    // Pre-increment, so the map gets the new count: a song at 4 plays stores 5.
                    // Only the first song with the current path is counted.
                    MainApp.musicService.timesPlayedMap.put(song.path, ++song.playCount);
                    break;
                }
            }
            // A copy of each song, so the sort below numbers position in this list only
            MainApp.musicService.mostPlayedList = new ArrayList();
            for (Song song : MainApp.musicService.allSongsList)
                MainApp.musicService.mostPlayedList.add(new Song(song));
            MusicPlayerService.sortSongsReversed(MainApp.musicService.mostPlayedList, false, true);
            // Caps at 50: with 30 songs min is 30, with 200 songs it is 50.
            int min = Math.min(MainApp.musicService.mostPlayedList.size(), 50);
            // A fresh synchronized list replaces any earlier one under the MostPlayedOrdered key,
            // so nothing carries over between calls.
            MainApp.musicService.playlistDictionary.put(this.contextRef.get().getString(R.string.MostPlayedOrdered), Collections.synchronizedList(new ArrayList<>()));
            List<Song> mostPlayed = MainApp.musicService.playlistDictionary.get(this.contextRef.get().getString(R.string.MostPlayedOrdered));
            for (int i = 0; i < min; i++) {
                // Songs with zero plays are skipped, so 200 songs with 12 played yield at most 12
                // entries.
                if (MainApp.musicService.mostPlayedList.get(i).playCount > 0) {
                    mostPlayed.add(MainApp.musicService.mostPlayedList.get(i));
                }
            }
            // A missing "50" adapter makes requireNonNull throw; the catch then ends the call
            // after the playlist has been replaced but before either adapter is notified.
            SongAdapter songAdapter = MainApp.musicService.songListAdapters.get("50");
            Objects.requireNonNull(songAdapter);
            songAdapter.songs = MainApp.musicService.playlistDictionary.get(this.contextRef.get().getString(R.string.MostPlayedOrdered));
            Objects.requireNonNull(MainApp.musicService.songListAdapters.get("50")).notifyDataSetChanged();
            MainApp.musicService.playlistAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Acknowledges a purchase that is not pending and not yet acknowledged, sending its token to
     * the billing client with a RatingHandler using code 0 for the reply.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        // i starts at 2 and becomes 1 only for a non-pending state; a missing purchaseState reads
        // as 1, so it counts as not pending.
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
                    // A missing acknowledged field reads as true, so such a purchase is left
                    // alone.
                    if (!purchaseJson.optBoolean("acknowledged", true)) {
                        RatingHandler ratingHandler = new RatingHandler(this, i2);
                        // The token is read from "token", falling back to "purchaseToken".
                        String optString = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (optString != null) {
                            RequestParams requestParams = new RequestParams();
                            requestParams.value = optString;
                            // connectionHelper must exist; otherwise the exception is caught and
                            // nothing is acknowledged.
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
