package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true marks every touch as handled, so the view's own touch handling never runs.
 */
public final class TouchBlocker implements View.OnTouchListener {
    // The argument is not used.
    public TouchBlocker(int mode) {
    }

    // Consumes every touch event.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
