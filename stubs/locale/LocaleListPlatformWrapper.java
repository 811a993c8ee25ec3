// Stand-in for AndroidX LocaleListPlatformWrapper (not served here): holds a platform LocaleList.
package locale;

import android.os.LocaleList;

public final class LocaleListPlatformWrapper {
    public final LocaleList localeList;

    public LocaleListPlatformWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }
}
