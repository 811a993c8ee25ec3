// Stand-in for AndroidX OnApplyWindowInsetsListener (not served here).
package i0;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
