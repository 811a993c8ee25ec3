// Stand-in for the Material ViewUtils insets listener (not served here).
package app.insets;

import android.view.View;

import app.layout.RelativePadding;
import app.viewcompat.WindowInsetsCompat;

public interface InsetsListener {

    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, RelativePadding padding);
}
