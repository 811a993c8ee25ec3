// Stand-in for AndroidX ViewCompat statics (not served here): the per-view registry it keeps.
package app.viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<Object, Object> viewRegistry = new WeakHashMap<>();

    private ViewCompat() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static int layoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
