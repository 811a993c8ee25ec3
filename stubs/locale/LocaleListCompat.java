// Stand-in for AndroidX LocaleListCompat (not served here): wraps a platform locale list.
package locale;

import android.os.LocaleList;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListPlatformWrapper(LocaleList.getEmptyLocaleList()));

    public final LocaleListPlatformWrapper impl;

    public LocaleListCompat(LocaleListPlatformWrapper impl) {
        this.impl = impl;
    }
}
