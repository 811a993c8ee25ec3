// Stand-in for the Play-services argument checks, with empty event-name tables (no names are mapped).
package app.common;

import android.text.TextUtils;

public final class Checks {
    public static final String[] originalNames = new String[0];
    public static final String[] mappedNames = new String[0];

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
