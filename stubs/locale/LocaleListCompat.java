// Stand-in for AndroidX LocaleListCompat (not served here): wraps a platform locale list.
package locale;

import android.os.LocaleList;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListWrapper(LocaleList.getEmptyLocaleList()));

    public final LocaleListWrapper impl;

    public LocaleListCompat(LocaleListWrapper impl) {
        this.impl = impl;
    }
}
