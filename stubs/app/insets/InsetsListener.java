// Stand-in for the Material ViewUtils insets listener (not served here).
package app.insets;

import android.view.View;

import app.layout.PaddingState;
import app.viewcompat.InsetsSnapshot;

public interface InsetsListener {

    InsetsSnapshot applyInsets(View view, InsetsSnapshot insets, PaddingState padding);
}
