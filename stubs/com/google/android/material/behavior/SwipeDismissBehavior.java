// Stand-in for Material SwipeDismissBehavior (not served here): which views may be swiped away and to which side.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** 0 start to end, 1 end to start, 2 either. */
    public int swipeDirection = 2;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
