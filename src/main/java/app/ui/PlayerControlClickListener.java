/*
 * Dispatches clicks on the music screen's player controls, with the action chosen at construction
 * selecting one behavior. Six actions move the list pager to a page and two toggle the sliding
 * panel. Three flip a display setting that is kept in MainApp.instance, written to appPreferences
 * and mirrored in tints and visibility. Three send PlayPause, Next or Previous intents straight to
 * MainApp.instance.onStartCommand. The activity comes from host.target, read as a WeakReference
 * and cast to MainActivityMusic or Context. The three playback actions share
 * MainApp.instance.lastTapTime, so a tap on one of them can cause the next tap on another to be
 * ignored.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;

import app.util.PlaybackUiHelper;
import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

/**
 * Player control click listeners for PlaybackUiHelper.
 */
public final class PlayerControlClickListener implements View.OnClickListener {

    /**
     * Selects the behavior: 0 and 6 to 10 pick pages 0 to 5, 1 and 2 toggle the panel, 3 toggles
     * the playing list, 4 toggles album rotation and 5 toggles lyrics. 11 plays or pauses, 12
     * skips to the next track, and any other value goes to the previous one.
     */
    public final int action;
    /**
     * Holds, in target, the WeakReference to the activity that the branches read.
     */
    public final PlaybackUiHelper host;

    public PlayerControlClickListener(PlaybackUiHelper host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Page actions pass true to setCurrentItem for a smooth scroll. They run outside any try
        // block, so an exception there reaches the caller.
        switch (action) {
            // The page cases store the same index they pass to viewPagerList in selectedPageIndex, so
            // the two stay in step.
            case 0: {
                ((MainActivityMusic) ((WeakReference<?>) host.target).get()).viewPagerList.setCurrentItem(0, true);
                MainApp.instance.selectedPageIndex = 0;
                break;
            }
            case 1:
            case 2: {
                // Toggle the sliding panel between expanded and collapsed
                SlidingUpPanelLayout panelLayout = ((MainActivityMusic) ((WeakReference<?>) host.target).get()).slidingLayout;
                // Any state other than EXPANDED, such as COLLAPSED or HIDDEN, is expanded; only
                // EXPANDED collapses.
                if (panelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                break;
            }
            case 3: {
                try {
                    // The flag is flipped and saved under RecyclerViewPlayingShowing before the
                    // views change, so the saved value follows the tap even if a view update
                    // throws.
                    MainApp.instance.recyclerViewPlayingShowing = !MainApp.instance.recyclerViewPlayingShowing;
                    MainApp.instance.appPreferences.edit().putBoolean("RecyclerViewPlayingShowing", MainApp.instance.recyclerViewPlayingShowing).apply();
                    // Showing swaps playingListLayout in and playingLayout out and tints its toggle with
                    // textColor. Hiding reverses both and uses the disabled color.
                    if (MainApp.instance.recyclerViewPlayingShowing) {
                        MainApp.instance.playingLayout.setVisibility(View.GONE);
                        MainApp.instance.playingListLayout.setVisibility(View.VISIBLE);
                        // All four state entries carry the same color, so the tint is the same
                        // whatever state the view is in. ColorStateList uses the first entry whose
                        // states match.
                        MainApp.instance.playingListToggleImageView.setImageTintList(new ColorStateList(new int[][]{
                                new int[]{android.R.attr.state_enabled}, // enabled
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_pressed}  // pressed
                        }, new int[]{Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor)}));
                    } else {
                        MainApp.instance.playingLayout.setVisibility(View.VISIBLE);
                        MainApp.instance.playingListLayout.setVisibility(View.GONE);
                        // The context is fetched only in this branch, since only the disabled
                        // color needs a resource lookup.
                        Context context = (Context) ((WeakReference<?>) host.target).get();
                        MainApp.instance.playingListToggleImageView.setImageTintList(new ColorStateList(new int[][]{
                                new int[]{android.R.attr.state_enabled}, // enabled
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_pressed}  // pressed
                        }, new int[]{context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled)}));
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 4: {
                try {
                    // As with the playing list, the flag is flipped and persisted under
                    // IsAlbumRotating first, and the tint, animation and toast follow.
                    MainApp.instance.albumRotating = !MainApp.instance.albumRotating;
                    MainApp.instance.appPreferences.edit().putBoolean("IsAlbumRotating", MainApp.instance.albumRotating).apply();
                    Context context = (Context) ((WeakReference<?>) host.target).get();
                    Toast toast;
                    if (!MainApp.instance.albumRotating) {
                        // Turning rotation off tints the button with colordisabled, as hiding the
                        // playing list does.
                        MainApp.instance.rotateAlbumImageView.setImageTintList(new ColorStateList(new int[][]{
                                new int[]{android.R.attr.state_enabled}, // enabled
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_pressed}  // pressed
                        }, new int[]{context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled)}));
                        MainApp.instance.albumRotateAnimation.cancel();
                        toast = Toast.makeText(context, R.string.NoRotation, Toast.LENGTH_SHORT);
                    } else {
                        MainApp.instance.rotateAlbumImageView.setImageTintList(new ColorStateList(new int[][]{
                                new int[]{android.R.attr.state_enabled}, // enabled
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_pressed}  // pressed
                        }, new int[]{Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor)}));
                        // Turning rotation on restarts the animation only while music plays; when
                        // paused, only the tint changes here. reset() comes before startAnimation
                        // so the run begins from its start.
                        if (MainApp.instance.mediaPlayer.isPlaying()) {
                            MainApp.instance.albumRotateAnimation.reset();
                            MainApp.instance.albumArtImageView.startAnimation(MainApp.instance.albumRotateAnimation);
                        }
                        toast = Toast.makeText(context, R.string.Rotation, Toast.LENGTH_SHORT);
                    }
                    // One toast is built in whichever branch ran and shown once here, and its text
                    // states the new setting.
                    toast.show();
                } catch (Exception ignored) {
                }
                break;
            }
            case 5: {
                try {
                    // The flag is persisted under AreLyricsShowing before the views change.
                    MainApp.instance.lyricsShowing = !MainApp.instance.lyricsShowing;
                    MainApp.instance.appPreferences.edit().putBoolean("AreLyricsShowing", MainApp.instance.lyricsShowing).apply();
                    Context context = (Context) ((WeakReference<?>) host.target).get();
                    Toast toast;
                    if (!MainApp.instance.lyricsShowing) {
                        MainApp.instance.lyricsToggleImageView.setImageTintList(new ColorStateList(new int[][]{
                                new int[]{android.R.attr.state_enabled}, // enabled
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_pressed}  // pressed
                        }, new int[]{context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled), context.getColor(R.color.colordisabled)}));
                        // Lyrics and album art take turns: each branch makes one visible and the
                        // other gone, so this handler does not leave both shown.
                        MainApp.instance.lyricsScrollView.setVisibility(View.GONE);
                        MainApp.instance.albumArtImageView.setVisibility(View.VISIBLE);
                        toast = Toast.makeText(context, R.string.NoLyrics, Toast.LENGTH_SHORT);
                    } else {
                        MainApp.instance.lyricsToggleImageView.setImageTintList(new ColorStateList(new int[][]{
                                new int[]{android.R.attr.state_enabled}, // enabled
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_pressed}  // pressed
                        }, new int[]{Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor), Color.parseColor(MainApp.instance.textColor)}));
                        MainApp.instance.lyricsScrollView.setVisibility(View.VISIBLE);
                        MainApp.instance.albumArtImageView.setVisibility(View.GONE);
                        toast = Toast.makeText(context, R.string.Lyrics, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                } catch (Exception ignored) {
                }
                break;
            }
            // For actions 6 to 10 the page index is the action minus 5; for example, action 8
            // gives page 3.
            case 6: {
                ((MainActivityMusic) ((WeakReference<?>) host.target).get()).viewPagerList.setCurrentItem(1, true);
                MainApp.instance.selectedPageIndex = 1;
                break;
            }
            case 7: {
                ((MainActivityMusic) ((WeakReference<?>) host.target).get()).viewPagerList.setCurrentItem(2, true);
                MainApp.instance.selectedPageIndex = 2;
                break;
            }
            case 8: {
                ((MainActivityMusic) ((WeakReference<?>) host.target).get()).viewPagerList.setCurrentItem(3, true);
                MainApp.instance.selectedPageIndex = 3;
                break;
            }
            case 9: {
                ((MainActivityMusic) ((WeakReference<?>) host.target).get()).viewPagerList.setCurrentItem(4, true);
                MainApp.instance.selectedPageIndex = 4;
                break;
            }
            case 10: {
                ((MainActivityMusic) ((WeakReference<?>) host.target).get()).viewPagerList.setCurrentItem(5, true);
                MainApp.instance.selectedPageIndex = 5;
                break;
            }
            case 11: {
                try {
                    // Ignore clicks that follow too quickly after the previous one
                    if (SystemClock.elapsedRealtime() - MainApp.instance.lastTapTime < 500L) {
                        break;
                    }
                    // lastTapTime is set before any other step, so a tap counts toward the
                    // throttle even if the rest throws. Next and Previous read the same time with
                    // a 1500 ms gap: a Next at 10000 ms blocks PlayPause until 10500 ms and blocks
                    // another Next or Previous until 11500 ms.
                    MainApp.instance.lastTapTime = SystemClock.elapsedRealtime();
                    MediaPlayer player = MainApp.instance.mediaPlayer;
                    MainActivityMusic activity = (MainActivityMusic) ((WeakReference<?>) host.target).get();
                    // The panel opens only when the player exists but is not playing, musicList is
                    // not empty and the panel is collapsed. This check runs before PlayPause is
                    // sent, so isPlaying still shows the state from before the tap.
                    if (player != null && !player.isPlaying() && MainApp.instance.musicList.size() > 0
                            && activity.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    }
                    // The intent is handed to onStartCommand as a plain method call on
                    // MainApp.instance, with flags and startId 0, not sent through startService.
                    MainApp.instance.onStartCommand(new Intent((Context) ((WeakReference<?>) host.target).get(),
                            MusicPlayerService.class).setAction("PlayPause"), 0, 0);
                } catch (Exception ignored) {
                }
                break;
            }
            case 12: {
                try {
                    // Next and Previous use a 1500 ms gap, wider than the 500 ms for PlayPause. A
                    // blocked tap leaves lastTapTime unchanged, so repeated fast taps do not
                    // extend the wait.
                    if (SystemClock.elapsedRealtime() - MainApp.instance.lastTapTime >= 1500L) {
                        MainApp.instance.lastTapTime = SystemClock.elapsedRealtime();
                        // prepareTrackChange runs after lastTapTime is set and before the Next
                        // intent is handled.
                        MainApp.instance.prepareTrackChange();
                        MainApp.instance.onStartCommand(new Intent((Context) ((WeakReference<?>) host.target).get(),
                                MusicPlayerService.class).setAction("Next"), 0, 0);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            // Reached for action 13 and any other value outside 0 to 12. It mirrors action 12,
            // using the Previous action.
            default: {
                try {
                    if (SystemClock.elapsedRealtime() - MainApp.instance.lastTapTime >= 1500L) {
                        MainApp.instance.lastTapTime = SystemClock.elapsedRealtime();
                        MainApp.instance.prepareTrackChange();
                        MainApp.instance.onStartCommand(new Intent((Context) ((WeakReference<?>) host.target).get(),
                                MusicPlayerService.class).setAction("Previous"), 0, 0);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
