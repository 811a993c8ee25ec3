// Stand-in for the Material HeaderBehavior (not served here): the fling scroller and the header offset.
package app.behavior;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderBehavior {

    public OverScroller scroller;

    /** Moves the header to the offset and returns how far it moved. */
    public int setOffset(CoordinatorLayout parent, View header, int offset) {
        // This returns the new offset minus the current top, without clamping; Material's
        // HeaderBehavior clamps the offset and returns the current offset minus the new one.
        int moved = offset - header.getTop();
        header.offsetTopAndBottom(moved);
        return moved;
    }
}
