// Stand-in for Material AppBarLayout (not served here): a vertical bar that can be marked lifted, with the header behaviour that snaps it after a fling.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.behavior.HeaderBehavior;

public class AppBarLayout extends LinearLayout {

    public static class BaseBehavior extends HeaderBehavior {

        /** Snaps the bar fully open or fully closed, whichever is nearer. */
        public void snapToChildIfNeeded(CoordinatorLayout parent, AppBarLayout layout) {
            int top = layout.getTop();
            // The bar snaps at half its own height and ignores child snap flags, unlike Material,
            // which snaps only children that have a snap flag. For example, with top -40 and
            // height 100, 40 is under 50, so the bar opens to 0.
            setOffset(parent, layout, -top < layout.getHeight() / 2 ? 0 : -layout.getHeight());
        }

        /** The first child of the parent that is not an app bar: the scrolling content. */
        public static View findFirstScrollingChild(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (!(parent.getChildAt(i) instanceof AppBarLayout)) {
                    return parent.getChildAt(i);
                }
            }
            return null;
        }
    }

    public boolean liftOnScroll;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Sets the lifted state; true when it changed. */
    public boolean setLiftedState(boolean lifted) {
        if (isActivated() == lifted) {
            return false;
        }
        setActivated(lifted);
        return true;
    }

    /** Whether the content has scrolled, so the bar should be lifted. */
    public boolean shouldLift(View content) {
        return content != null && content.canScrollVertically(-1);
    }
}
