// Stand-in for AndroidX ResourcesCompat.FontCallback (not served here): told when a font has been fetched or loaded.
package app.work2;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontLoaded(Typeface typeface);
}
