// Stand-in for AndroidX LocaleListPlatformWrapper (not served here): holds a platform LocaleList.
package locale;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }
}
