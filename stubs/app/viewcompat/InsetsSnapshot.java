// Stand-in for AndroidX WindowInsetsCompat (not served here): the system window insets of one WindowInsets.
package app.viewcompat;

import android.view.WindowInsets;

public class InsetsSnapshot {
    public final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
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
