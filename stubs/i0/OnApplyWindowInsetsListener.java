// Stand-in for AndroidX OnApplyWindowInsetsListener (not served here).
package i0;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
