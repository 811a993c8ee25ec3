// Stand-in for AndroidX ViewCompat (not served here): the framework's View methods.
package i0;

import android.view.View;

public final class ViewCompat {
    /**
     * Drops the framework's result, unlike AndroidX, which returns the insets after dispatch.
     */
    public static void dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.dispatchApplyWindowInsets(insets.impl.insets);
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
