// Stand-in for AppCompat's AppCompatDelegate statics (not served here): live delegates and the requested app locales.
package app.work;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import locale.LocaleListCompat;

public abstract class AppCompatDelegate {
    public static final List<WeakReference<AppCompatDelegate>> activeDelegates = new ArrayList<>();
    public static LocaleListCompat requestedLocales;
    public static boolean localesSynced;
}
