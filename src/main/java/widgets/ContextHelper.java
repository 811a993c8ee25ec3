/*
 * Builds a context whose resources use the app's chosen language by copying the current
 * configuration and replacing only its locale.
 */
package widgets;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

// Applies the language chosen in the app (pref "LanguageSelection": the index of English,
// French, Italian, Spanish in the language dialog) to a screen's context
public final class ContextHelper {

    public static final String[] LANGUAGES = {"en", "fr", "it", "es"};

    // Runs before the service exists, so the preference is read directly
    public static Context wrap(Context context) {
        int selection = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getInt("LanguageSelection", 0);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // The index is clamped: 7 becomes 3 (es) and -1 becomes 0 (en); an unset preference also
        // gives en.
        configuration.setLocale(new Locale(LANGUAGES[Math.max(0, Math.min(selection, LANGUAGES.length - 1))]));
        return context.createConfigurationContext(configuration);
    }
}
