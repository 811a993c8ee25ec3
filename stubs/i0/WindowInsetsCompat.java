// Stand-in for AndroidX WindowInsetsCompat (not served here): the framework's insets and their system-window edges.
package i0;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final InsetsImpl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    public int getLeftInset() {
        return impl.getWindowInsets().left;
    }

    public int getTopInset() {
        return impl.getWindowInsets().top;
    }

    public int getRightInset() {
        return impl.getWindowInsets().right;
    }

    public int getBottomInset() {
        return impl.getWindowInsets().bottom;
    }

}
