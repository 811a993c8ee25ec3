/*
 * Synchronizes app locales on API 33 and later: when the platform reports no per-app locales, it
 * applies the tags returned by BuildCompat.readStoredLocales through LocaleManager. It then
 * enables a marker component so that later runs skip the work. The current locales come either
 * from the LocaleManager of a live delegate's context or from AppCompatDelegate.requestedLocales,
 * depending on BuildCompat.hasLocaleManager(). Every run ends by setting
 * AppCompatDelegate.localesSynced.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import compat.BuildCompat;
import locale.LocaleListCompat;
import locale.LocaleListPlatformWrapper;

/**
 * Meant to be handed to an executor; run reads and writes PackageManager state, so it can be
 * called more than once and does the sync only while the marker is not enabled.
 */
public final class AppLocalesUpdater implements Runnable {
    public final Context context;

    public AppLocalesUpdater(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This component is used here only to read and set its enabled state, which
            // PackageManager keeps across process restarts, so it works as a persistent done flag.
            ComponentName componentName = new ComponentName(this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // An already-enabled component means the sync has already happened, so nothing is
            // repeated.
            if (this.context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                LocaleListCompat appLocales;
                // The labeled block lets the loop jump past the EMPTY fallback below once locales
                // have been read.
                lookup:
                {
                    if (BuildCompat.hasLocaleManager()) {
                        // Use the locale service of the first active delegate that still has a context
                        Iterator iterator = AppCompatDelegate.activeDelegates.iterator();
                        // Only the first delegate that is still reachable and has a context is
                        // consulted, because the loop ends on that pass whether or not its locale
                        // service exists. If no delegate qualifies, or the service is null, the
                        // result is EMPTY.
                        while (true) {
                            Object systemService;
                            if (iterator.hasNext()) {
                                // Delegates are held weakly, so cleared references are skipped
                                // instead of stopping the search.
                                AppCompatDelegate appCompatDelegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                                if (appCompatDelegate == null) {
                                    continue;
                                }
                                Context context = ((AppCompatDelegateImpl) appCompatDelegate).context;
                                if (context == null) {
                                    continue;
                                }
                                systemService = context.getSystemService(Context.LOCALE_SERVICE);
                            } else {
                                systemService = null;
                            }
                            if (systemService != null) {
                                LocaleList locales = ((android.app.LocaleManager) systemService).getApplicationLocales();
                                appLocales = new LocaleListCompat(new LocaleListPlatformWrapper(locales));
                                break lookup;
                            }
                            break;
                        }
                        appLocales = LocaleListCompat.EMPTY;
                    } else {
                        // Without LocaleManager, the delegate's in-memory requested list is used,
                        // and null is treated as EMPTY.
                        appLocales = AppCompatDelegate.requestedLocales;
                        if (appLocales == null) {
                            appLocales = LocaleListCompat.EMPTY;
                        }
                    }
                }
                // Stored locales are applied only when the current list is empty, so a non-empty
                // platform setting is never overwritten.
                if (((LocaleListPlatformWrapper) appLocales.impl).localeList.isEmpty()) {
                    String storedLocales = BuildCompat.readStoredLocales(this.context);
                    // The service is looked up again on this context because the delegate search
                    // may have found none. If it is absent, nothing is applied but the marker is
                    // still enabled below.
                    Object localeService = this.context.getSystemService(Context.LOCALE_SERVICE);
                    if (localeService != null) {
                        ((android.app.LocaleManager) localeService).setApplicationLocales(LocaleList.forLanguageTags(storedLocales));
                    }
                }
                // DONT_KILL_APP: enabling the marker component does not restart the process.
                this.context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }
        // Set on every path, including API levels below TIRAMISU, where no sync is attempted.
        AppCompatDelegate.localesSynced = true;
    }
}
