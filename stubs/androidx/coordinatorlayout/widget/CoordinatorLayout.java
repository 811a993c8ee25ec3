// Stand-in for AndroidX CoordinatorLayout and its LayoutParams (not served here): a FrameLayout holding its last window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Children are placed as in a FrameLayout; unlike the library, no child behaviour is ever called.
 */
public class CoordinatorLayout extends FrameLayout {

    /** The last window insets applied. */
    public Object lastInsets;
    /** Whether those insets have a top inset to draw the status-bar background in. */
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A child's layout parameters: its behaviour. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public Object behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
