// Stand-in for the sliding-up panel library (not served here): child 0 is the content, child 1 a panel shown as a bottom strip when collapsed and in full when expanded.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Only two states. The library also has ANCHORED, HIDDEN and DRAGGING.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED
    }

    private final int stripHeight;
    private PanelState state = PanelState.COLLAPSED;
    private boolean touchEnabled = true;
    private float downY;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 68dp. The library reads the panel height from a layout attribute and uses 68dp
        // only as its default.
        stripHeight = Math.round(68 * getResources().getDisplayMetrics().density);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState state) {
        if (state != null && state != this.state) {
            this.state = state;
            // The panel jumps straight to its new place, with no slide animation and no
            // panel-slide listener calls. The library animates the slide and reports each step.
            requestLayout();
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int lpHeight = child.getLayoutParams().height;
            int childHeightSpec;
            if (i == 0) {
                // The content ends where the collapsed strip begins.
                int contentHeight = getChildCount() > 1 ? Math.max(0, height - stripHeight) : height;
                childHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
            } else if (lpHeight >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(lpHeight, height), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(height,
                        lpHeight == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = 0;
            if (i > 0) {
                top = state == PanelState.EXPANDED ? height - child.getMeasuredHeight() : height - stripHeight;
            }
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    // With touch on, a vertical drag that starts on the panel expands it (upwards) or collapses it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchEnabled || getChildCount() < 2) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= getChildAt(1).getTop()
                && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || getChildCount() < 2) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return downY >= getChildAt(1).getTop();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // The state changes only when the finger lifts. In the library the panel follows the
            // finger during the drag.
            setPanelState(event.getY() < downY ? PanelState.EXPANDED : PanelState.COLLAPSED);
        }
        return true;
    }
}
