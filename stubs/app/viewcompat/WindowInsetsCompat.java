// Stand-in for AndroidX WindowInsetsCompat (not served here): the system window insets of one WindowInsets.
package app.viewcompat;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int bottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    public int leftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int rightInset() {
        return insets.getSystemWindowInsetRight();
    }
}
