// Stand-in for AndroidX WindowInsetsCompat.Impl (not served here), over the framework's WindowInsets.
package i0;

import android.graphics.Insets;
import android.view.WindowInsets;

public class InsetsImpl {
    final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getWindowInsets() {
        return insets.getSystemWindowInsets();
    }

    public WindowInsetsCompat consumeWindowInsets() {
        return new WindowInsetsCompat(insets.consumeSystemWindowInsets());
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
