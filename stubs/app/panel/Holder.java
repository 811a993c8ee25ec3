// Stand-in for the ViewPager2 page holder (not served here): puts a page view into its container.
package app.panel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Holder {
    public void attach(View view, FrameLayout container) {
        // ViewPager2 throws when the container holds more than one child; this stub has no such
        // check.
        if (view.getParent() == container) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }
}
