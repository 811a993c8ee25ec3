/*
 * Static helpers apply the chosen background to a view or to both notification layouts, using
 * string theme codes kept on MainApp.service. They also pick opacity colors and place a tab
 * indicator between two tabs. Codes 0 to 9 select bundled drawables and higher codes select custom
 * image files; the background helpers report success as an empty string and problems as a resource
 * message. Instances carry a fixed kind that chooses what get and construct create, and they
 * compare local and remote versions from a ModuleVersions source such as IntValue.
 */
package app.media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

import app.ads.DialogFactory;
import common.ThreadFactories;

import util.Provisions;
import inject.InstanceProvider;

public class ThemeUtil implements ModuleVersionPolicy, InstanceProvider, com.google.gson.internal.ObjectConstructor {
    /**
     * Set once by the constructor, and the no-argument constructor gives 1. get returns a
     * DialogFactory only for 3, and construct picks a specific collection only for 6 to 9; every
     * other kind falls to the default branches.
     */
    public final int kind;

    public static ThemeUtil instance;

     public ThemeUtil() {
        kind = 1;
    }
    public ThemeUtil(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an empty string when a background was set and a resource message otherwise. The
     * switch sits outside the try, so a null appTheme throws NullPointerException to the caller
     * instead of reaching the fallback.
     */
    public static String applyBackground(View view) {
        switch (MainApp.service.appTheme) {
            case "0":
                view.setBackgroundResource(R.drawable.background1);
                return "";

            case "1":
                view.setBackgroundResource(R.drawable.background2);
                return "";

            case "2":
                view.setBackgroundResource(R.drawable.background3);
                return "";

            case "3":
                view.setBackgroundResource(R.drawable.background4);
                return "";

            case "4":
                view.setBackgroundResource(R.drawable.background5);
                return "";

            case "5":
                view.setBackgroundResource(R.drawable.background6);
                return "";

            case "6":
                view.setBackgroundResource(R.drawable.background7);
                return "";

            case "7":
                view.setBackgroundResource(R.drawable.background8);
                return "";

            case "8":
                view.setBackgroundResource(R.drawable.background9);
                return "";

            case "9":
                view.setBackgroundResource(R.drawable.background10);
                return "";

            default:
                try {
                    // Read access to images is checked under READ_MEDIA_IMAGES on TIRAMISU and
                    // later, and under READ_EXTERNAL_STORAGE before that.
                    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

                    if (view.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        // Theme values from 10 up index the user's custom background images
                        String backgroundPath = MainApp.service.customBackgrounds.get(Integer.parseInt(MainApp.service.appTheme) - 10);
                        File backgroundFile = new File(backgroundPath);
                        // A missing file returns the error message and leaves both the view and
                        // appTheme unchanged.
                        if (!backgroundFile.exists())
                            return MainApp.service.getApplicationContext().getString(R.string.ErrorMessage1);

                        view.setBackground(new androidx.appcompat.widget.b_2(1, Drawable.createFromPath(backgroundPath)));
                        return "";
                    } else {
                        // Without the permission it returns the EnableStoragePermission message
                        // and changes nothing.
                        return MainApp.service.getApplicationContext().getString(R.string.EnableStoragePermission);
                    }
                } catch (Exception e) {
                    // Any failure here, such as a non-numeric code rejected by Integer.parseInt,
                    // resets the view to the first bundled background. It also saves code "0", so
                    // later calls take the built-in path.
                    e.printStackTrace();
                    view.setBackgroundResource(R.drawable.background1);
                    MainApp.service.appTheme = "0";
                    return MainApp.service.getApplicationContext().getString(R.string.BackgroundMessage5);
                }
        }
    }

    /**
     * Mirrors applyBackground for notBarTheme, setting the same image on the normal and expanded
     * notification views. It then passes the stored notification to startForeground with id 500.
     * Everything runs inside an outer try, so any exception, including one from a null
     * notBarTheme, is printed and the method returns an empty string.
     */
    public static String updateNotificationBackground() {
        try {
            switch (MainApp.service.notBarTheme) {
                case "0":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background1);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background1);
                break;

                case "1":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background2);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background2);
                break;

                case "2":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background3);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background3);
                break;

                case "3":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background4);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background4);
                break;

                case "4":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background5);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background5);
                break;

                case "5":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background6);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background6);
                break;

                case "6":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background7);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background7);
                break;

                case "7":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background8);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background8);
                break;

                case "8":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background9);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background9);
                break;

                case "9":
                    MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background10);
                    MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background10);
                break;

                default:
                    // Custom images are applied only while the channel exists and the media
                    // notification is active. Otherwise the views keep their current image, and
                    // control still reaches startForeground.
                    if (MainApp.service.channelExists && MainApp.service.mediaNotificationActive) {
                        try {
                            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

                            if (MainApp.service.getApplicationContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                                // Theme values from 10 up index the user's custom background images
                                String backgroundPath = MainApp.service.customBackgrounds.get(Integer.parseInt(MainApp.service.notBarTheme) - 10);
                                File backgroundFile = new File(backgroundPath);
                                // Returns early without reaching startForeground, so the
                                // notification is not re-posted.
                                if (!backgroundFile.exists())
                                    return MainApp.service.getApplicationContext().getString(R.string.ErrorMessage1);

                                MainApp.service.normalNotificationViews.setImageViewUri(R.id.BackgroundImage, Uri.parse(backgroundPath));
                                MainApp.service.expandedNotificationViews.setImageViewUri(R.id.BackgroundImage, Uri.parse(backgroundPath));
                            } else {
                                return MainApp.service.getApplicationContext().getString(R.string.EnableStoragePermission);
                            }
                        } catch (Exception e) {
                            // The reset to the first bundled background and code "0" returns
                            // before startForeground. The views are changed but not re-posted in
                            // this call.
                            e.printStackTrace();
                            MainApp.service.normalNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background1);
                            MainApp.service.expandedNotificationViews.setImageViewResource(R.id.BackgroundImage, R.drawable.background1);
                            MainApp.service.notBarTheme = "0";
                            return MainApp.service.getApplicationContext().getString(R.string.BackgroundMessage5);
                        }
                    }
            }

            // Reached after any bundled code and after the custom path either succeeds or is
            // skipped. 500 is the notification id passed every time.
            MainApp.service.startForeground(500, MainApp.service.notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Codes 0 to 14 pick the matching bgOpacity color. Every other value, including 15, negatives
     * and anything larger, gets bgOpacity15.
     */
    public static void setBackgroundOpacity(View view, int opacity) {
        switch (opacity) {
            case 0:
                view.setBackgroundResource(R.color.bgOpacity0);
            break;
            case 1:
                view.setBackgroundResource(R.color.bgOpacity1);
            break;
            case 2:
                view.setBackgroundResource(R.color.bgOpacity2);
            break;
            case 3:
                view.setBackgroundResource(R.color.bgOpacity3);
            break;
            case 4:
                view.setBackgroundResource(R.color.bgOpacity4);
            break;
            case 5:
                view.setBackgroundResource(R.color.bgOpacity5);
            break;
            case 6:
                view.setBackgroundResource(R.color.bgOpacity6);
            break;
            case 7:
                view.setBackgroundResource(R.color.bgOpacity7);
            break;
            case 8:
                view.setBackgroundResource(R.color.bgOpacity8);
            break;
            case 9:
                view.setBackgroundResource(R.color.bgOpacity9);
            break;
            case 10:
                view.setBackgroundResource(R.color.bgOpacity10);
                break;
            case 11:
                view.setBackgroundResource(R.color.bgOpacity11);
            break;
            case 12:
                view.setBackgroundResource(R.color.bgOpacity12);
            break;
            case 13:
                view.setBackgroundResource(R.color.bgOpacity13);
            break;
            case 14:
                view.setBackgroundResource(R.color.bgOpacity14);
            break;
            default:
                view.setBackgroundResource(R.color.bgOpacity15);
            break;
        }
    }

    /**
     * Sets the indicator's left and right edges by combining the two tab rects through
     * AnimationUtils.lerp(start, t, end), keeping its current top and bottom. Rect edges are
     * truncated to int before combining, and a null view contributes an all-zero rect. It reads no
     * instance state.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View firstTitleView, View lastTitleView, float t, Drawable indicator) {
        RectF startIndicator = getIndicatorRect(tabLayout, firstTitleView);
        RectF endIndicator = getIndicatorRect(tabLayout, lastTitleView);
        indicator.setBounds(
                animation.AnimationUtils.lerp((int) startIndicator.left, t, (int) endIndicator.left),
                indicator.getBounds().top,
                animation.AnimationUtils.lerp((int) startIndicator.right, t, (int) endIndicator.right),
                indicator.getBounds().bottom);
    }

    /**
     * A null tab gives an empty rect of all zeros. When tabLayout.tabIndicatorFullWidth is false and the view is a
     * TabLayout.TabView, the rect is centered on the view and sized to its content. Otherwise the
     * view's own bounds are used.
     */
    public static RectF getIndicatorRect(TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }

        if (!tabLayout.tabIndicatorFullWidth && tabView instanceof TabLayout.TabView) {
            TabLayout.TabView tabViewContentContainer = (TabLayout.TabView) tabView;
            int tabContentWidth = tabViewContentContainer.getContentWidth();
            int tabContentHeight = tabViewContentContainer.getContentHeight();
            // The indicator is at least 24dp wide even when the content is narrower. Its height
            // always follows the content.
            int minIndicatorWidth = (int) ui.ViewUtils.dpToPx(tabViewContentContainer.getContext(), 24);
            final int indicatorWidth = tabContentWidth < minIndicatorWidth ? minIndicatorWidth : tabContentWidth;

            int tabViewCenterX = (tabViewContentContainer.getLeft() + tabViewContentContainer.getRight()) / 2;
            int tabViewCenterY = (tabViewContentContainer.getTop() + tabViewContentContainer.getBottom()) / 2;
            // Example: center x 100, content 30px and a 48px minimum give width 48 and edges 76 to
            // 124. Integer halving drops a pixel on odd sizes, so width 49 also spans 76 to 124.
            int contentLeftBounds = tabViewCenterX - (indicatorWidth / 2);
            int contentTopBounds = tabViewCenterY - (tabContentHeight / 2);
            int contentRightBounds = tabViewCenterX + (indicatorWidth / 2);
            int contentBottomBounds = tabViewCenterY + (tabContentHeight / 2);

            return new RectF(contentLeftBounds, contentTopBounds, contentRightBounds, contentBottomBounds);
        } else return new RectF(tabView.getLeft(), tabView.getTop(),tabView.getRight(), tabView.getBottom());
    }

    /**
     * Compares the calling thread's Looper with the main one. A thread without a Looper gets null
     * from myLooper and so yields false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Asks selectorBridge for both versions and stores them on the result. selection is 0 only
     * when both are 0, 1 when remote is at least local (so equal versions pick remote), and -1
     * when local is newer. Example: local 5 and remote 0 give -1, while local 0 and remote 3 give
     * 1.
     */
    @Override
    public final VersionSelection compareVersion(Context context, String moduleId, ModuleVersions selectorBridge) {
        VersionSelection result = new VersionSelection(0);
        int localVersion = selectorBridge.getLocalVersion(context, moduleId);
        int remoteVersion;
        // The flag passed to getRemoteVersion is true only when there is no local version.
        if (localVersion != 0) {
            remoteVersion = selectorBridge.getRemoteVersion(context, moduleId, false);
        } else {
            remoteVersion = selectorBridge.getRemoteVersion(context, moduleId, true);
        }

        result.localVersion = localVersion;
        result.remoteVersion = remoteVersion;

        // Neither version available: nothing to select
        if (localVersion == 0) {
            if (remoteVersion == 0) {
                result.selection = 0;
                return result;
            }
        }

        if (remoteVersion >= localVersion) {
            result.selection = 1;
        } else {
            result.selection = -1;
        }

        return result;
    }

    /**
     * Each call builds a new object. Kind 3 gives a fresh DialogFactory; any other kind gives a
     * new single-thread executor from ThreadFactories.defaultFactory, which is passed to
     * Provisions.check before being returned. The caller owns every executor it receives, and any
     * thread it starts stays until the executor is shut down.
     */
    @Override
    public final Object get() {
        switch(kind){
            case 3: return new DialogFactory();
            default: ExecutorService executorService = Executors.newSingleThreadExecutor(ThreadFactories.defaultFactory);
            Provisions.check(executorService);
            return executorService;
        }
    }

    /**
     * Returns a new empty container on each call: kind 6 a TreeSet, 7 an ArrayDeque, 8 a
     * ConcurrentSkipListMap, 9 a TreeMap, and any other kind, including the default 1, a
     * LinkedTreeMap. The sorted containers use natural ordering, so their keys or elements must be
     * Comparable.
     */
    @Override
    public final Object construct() {
        switch(kind){
            case 6:return new TreeSet<>();
            case 7:return new ArrayDeque<>();
            case 8:return new ConcurrentSkipListMap<>();
            case 9:return new TreeMap<>();
            default:return new com.google.gson.internal.LinkedTreeMap<>(true);
        }
    }
}
