/*
 * Adapter that serves several unrelated callback interfaces, each reading the untyped target as
 * the object its caller expects. The analytics paths log error events through an EventRecorder,
 * route log lines to an AnalyticsLogger channel, and forward upload responses to an UploadHandler.
 * The UI paths pad views by window insets, size a side sheet, handle billing results for a
 * MainScreenHelper, and act on bottom-navigation menu taps. Any call whose target has the wrong
 * type fails with a ClassCastException.
 */
package app.analytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingOutcome;
import app.insets.InsetsListener;
import app.layout.RelativePadding;
import menu.MenuCallback;
import menu.MenuModel;
import app.navigation.NavigationPanel;
import app.ui.MainScreenHelper;
import app.util.PlaybackUiHelper;
import app.viewcompat.WindowInsetsCompat;
import app.viewcompat.ViewCompat;
import app.worker.TaskRunnable;
import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class EventListenerAdapter implements ResponseListener, EventListener, InsetsListener, MenuCallback {
    /**
     * The constructors store this value. Only toString reads it, checking for 8, where target is a
     * reflective Field.
     */
    public final int kind;
    public Object target;

    public EventListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public EventListenerAdapter(SideSheetBehavior sideSheetBehavior) {
        this.kind = 6;
        this.target = sideSheetBehavior;
    }

    @Override
    public final void onEvent(String name, Bundle bundle) {
        // A non-empty name never reaches the recorder: the call stops with an exception.
        if (!TextUtils.isEmpty(name)) {
            ((EventRecorder) this.target).getClass();
            AnalyticsCore.failFast();
            throw null;
        }
        EventRecorder recorder = (EventRecorder) this.target;
        ((AnalyticsCore) recorder.host).clock.getClass();
        // Logs an "_err" event from origin "auto" with the wall-clock time.
        recorder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, RelativePadding padding) {
        // Adds the bottom inset to the bottom padding and swaps the side insets for RTL. For
        // example, with left 10, right 20 and RTL, start grows by 20 and end grows by 10.
        int bottom = padding.bottom;
        padding.bottom = insets.bottomInset() + bottom;
        boolean rtl = ViewCompat.layoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int left = insets.leftInset();
        int right = insets.rightInset();
        padding.start += rtl ? right : left;
        padding.end += rtl ? left : right;
        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    @Override
    public final void onResponse(String appId, int status, Throwable error, byte[] response, Map headers) {
        ((UploadHandler) this.target).handleResponse(appId, status, error, response, headers);
    }

    /**
     * Returns the sheet width minus both margins, never below zero. For example, 300 - 16 - 24
     * gives 260, and margins larger than the width give 0.
     */
    public final int getInsetGap() {
        return Math.max(0, getSheetWidth() - ((SideSheetBehavior)this.target).innerMargin - ((SideSheetBehavior)this.target).outerMargin);
    }

    public final int getSheetWidth() {
        return ((SideSheetBehavior)this.target).sheetWidth;
    }

    public final void handleBillingResult(BillingOutcome billingResult, List list) {
        try {
            int code = billingResult.responseCode;
            // Code 0 with a purchase list acknowledges each purchase. Code 0 with a null list
            // matches no later case and returns at the code != 3 check.
            if (code == 0 && list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((MainScreenHelper) this.target).acknowledgePurchase((Purchase) it.next());
                }
                return;
            }

            if (code == 1) {
                Toast.makeText((Context) ((MainScreenHelper) this.target).contextRef.get(), R.string.BillingCanceled, 0).show();
                return;
            }

            if (code == 7) {
                // Marks the user premium and saves it under "IsPremiumUser" so it survives
                // restarts.
                MainApp.playerService.premiumUser = true;
                MainApp.playerService.appPreferences.edit().putBoolean("IsPremiumUser", MainApp.playerService.premiumUser).apply();
                Toast.makeText((Context)((MainScreenHelper)this.target).contextRef.get(), R.string.BillingAlreadyOwned, 0).show();
                return;
            }

            if (code == -1) {
                // Counts reconnect attempts. On the 11th attempt the count resets to 0 and no
                // reconnect is made.
                MainApp.playerService.retryCount++;
                if (MainApp.playerService.retryCount > 10) {
                    MainApp.playerService.retryCount = 0;
                    return;
                }
                // wait() needs the monitor, otherwise it throws before the retry
                synchronized (this) {
                    // Blocks the calling thread for up to one second before reconnecting. An
                    // interrupt lands in the catch below and skips the reconnect.
                    wait(1000L);
                }
                MainApp.playerService.connectionHelper.startConnection(new holders.ActivityHolder((MainScreenHelper) this.target));
                return;
            }

            if (code != 3) {
                return;
            }

            Toast.makeText((Context) ((MainScreenHelper) this.target).contextRef.get(), R.string.BillingUnavailable, 0).show();
        } catch (Exception unused) {
        }
    }



    public final void setFabIcon(Drawable drawable) {
        if (drawable != null) {
            FloatingActionButton.b((FloatingActionButton) this.target, drawable);
        }
    }

    public final void routeLogEvent(int logLevel, String name, List args, boolean onMainThread, boolean isError) {
        // Shifts logLevel to zero-based. Levels 1, 2, 4 and 5 have their own channels, and level 3
        // and all other values fall to otherLevelChannel.
        int level = logLevel - 1;
        LogChannel emitter;
        AnalyticsLogger logger;
        switch (level) {
            case 0:
                logger = ((AnalyticsCore) ((LoggingComponent) this.target).host).logger;
                AnalyticsCore.checkLogger(logger);
                emitter = logger.level1Channel;
                break;
            case 1:
                logger = ((AnalyticsCore) ((LoggingComponent) this.target).host).logger;
                AnalyticsCore.checkLogger(logger);
                // For levels 2 and 5, onMainThread wins over isError. For example, logLevel 5 with
                // onMainThread false and isError true selects level5Channel.
                if (onMainThread) {
                    emitter = logger.level2MainThreadChannel;
                } else if (!isError) {
                    emitter = logger.level2NonErrorChannel;
                } else {
                    emitter = logger.level2Channel;
                }
                break;
            case 3:
                logger = ((AnalyticsCore) ((LoggingComponent) this.target).host).logger;
                AnalyticsCore.checkLogger(logger);
                emitter = logger.level4Channel;
                break;
            case 4:
                logger = ((AnalyticsCore) ((LoggingComponent) this.target).host).logger;
                AnalyticsCore.checkLogger(logger);
                if (onMainThread) {
                    emitter = logger.level5MainThreadChannel;
                } else if (!isError) {
                    emitter = logger.level5NonErrorChannel;
                } else {
                    emitter = logger.level5Channel;
                }
                break;
            default:
                logger = ((AnalyticsCore) ((LoggingComponent) this.target).host).logger;
                AnalyticsCore.checkLogger(logger);
                emitter = logger.otherLevelChannel;
                break;
        }
        // One to three arguments pick the matching overload, and logTwoArgs takes the name last.
        // Zero or more than three arguments log only the name and drop the arguments.
        switch (args.size()) {
            case 1: emitter.logOneArg(name, args.get(0)); break;
            case 2: emitter.logTwoArgs(args.get(0), args.get(1), name); break;
            case 3: emitter.logThreeArgs(name, args.get(0), args.get(1), args.get(2)); break;
            default: emitter.logNoArgs(name);
        }
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        NavigationPanel panel = (NavigationPanel) this.target;
        panel.getClass();
        // With no selection listener the tap is declined. Every path in this method returns false.
        if (panel.selectionListener == null) {
            return false;
        }

        PlaybackUiHelper bottomNavigationHandler = (PlaybackUiHelper) ((TaskRunnable) panel.selectionListener).payload;
        bottomNavigationHandler.getClass();
        try {
            int itemId = item.getItemId();
            if (itemId == R.id.EqualizerButton) {
                if (MainApp.playerService.musicList != null && MainApp.playerService.musicList.size() > 0) {
                    // Debounces the equalizer: a tap within 500 ms of the last accepted tap
                    // returns early and leaves the menu group untouched.
                    if (SystemClock.elapsedRealtime() - MainApp.playerService.lastTapTime >= 500) {
                        MainApp.playerService.lastTapTime = SystemClock.elapsedRealtime();
                        ((MainActivityMusic) ((WeakReference) bottomNavigationHandler.target).get()).equalizerHelper.showEqualizer();
                    } else {
                        return false;
                    }
                }
            } else if (itemId == R.id.RepeatButton) {
                if (MainApp.playerService.musicList != null && MainApp.playerService.musicList.size() > 0) {
                    ((MainActivityMusic) ((WeakReference) bottomNavigationHandler.target).get()).nowPlayingAdapterHelper.toggleRepeat(false);
                }
            } else if (itemId == R.id.ShuffleButton) {
                if (MainApp.playerService.musicList != null && MainApp.playerService.musicList.size() > 0) {
                    ((MainActivityMusic) ((WeakReference) bottomNavigationHandler.target).get()).nowPlayingAdapterHelper.toggleShuffle(false);
                }
            } else {
                // Unknown item ids return before the menu group is changed.
                return false;
            }
            ((MainActivityMusic) ((WeakReference) bottomNavigationHandler.target).get()).bottomNavigation.getMenu().setGroupCheckable(0, false, true);
            return false;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }
}
