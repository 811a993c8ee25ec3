// Stand-in for AndroidX DrawerLayout (not served here): content plus side drawers (children with layout_gravity) that open and close.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Drawers jump open or shut with no drag or animation, so listeners only ever see slide offsets of
 * 0 and 1, while the library slides them and reports the offsets in between.
 */
public class DrawerLayout extends FrameLayout {

    public List<DrawerListener> drawerListeners;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side != 0 && sideOf(child) == side) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getLayoutParams() instanceof LayoutParams lp && lp.open;
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawerOpen(getChildAt(i))) {
                setOpen(getChildAt(i), false);
            }
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null) {
            // A gravity with no drawer is ignored here, as in closeDrawer, where the library
            // throws IllegalArgumentException.
            setOpen(drawer, true);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null) {
            setOpen(drawer, false);
        }
    }

    private int sideOf(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private void setOpen(View drawer, boolean open) {
        ((LayoutParams) drawer.getLayoutParams()).open = open;
        place(drawer);
        if (drawerListeners != null) {
            for (DrawerListener listener : drawerListeners) {
                listener.onDrawerSlide(drawer, open ? 1f : 0f);
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }

    // A closed drawer sits just outside its edge.
    private void place(View child) {
        int side = sideOf(child);
        if (side == Gravity.LEFT || side == Gravity.RIGHT) {
            boolean open = isDrawerOpen(child);
            child.setTranslationX(open ? 0 : side == Gravity.LEFT ? -child.getRight() : getWidth() - child.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            place(getChildAt(i));
        }
    }

    // A touch outside an open drawer closes the drawers.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect bounds = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(bounds);
                if (isDrawerOpen(child) && !bounds.contains((int) event.getX(), (int) event.getY())) {
                    closeDrawers();
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof FrameLayout.LayoutParams frame ? new LayoutParams(frame) : new LayoutParams(lp);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        boolean open;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }
    }

    public interface DrawerListener {

        default void onDrawerSlide(View drawerView, float slideOffset) {
        }

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
