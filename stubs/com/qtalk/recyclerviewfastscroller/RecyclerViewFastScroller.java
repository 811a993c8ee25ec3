// Stand-in for the RecyclerView fast-scroller library (not served here): wraps the list, a handle on the right edge follows and drives its scrolling, and a bubble shows the adapter's text for the item under it.
package com.qtalk.recyclerviewfastscroller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fastscroll.ScrollDirection;
import k1.y0_2;

public class RecyclerViewFastScroller extends RelativeLayout {

    public interface OnPopupViewUpdate {
        void onUpdate(int position, TextView popupTextView);
    }

    /** Scroll-listener slot of the library's own helpers. */
    public y0_2 onScrollListener;
    private final View track;
    private final ImageView handle;
    private final TextView popup;

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are ignored: the track, handle and bubble sizes and colours are fixed
     * here. The library takes its drawables and sizes from the layout.
     */
    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        track = new View(context);
        LayoutParams trackParams = new LayoutParams(Math.round(24 * dp), LayoutParams.MATCH_PARENT);
        trackParams.addRule(ALIGN_PARENT_END);
        addView(track, trackParams);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setColor(0xFF888888);
        thumb.setCornerRadius(3 * dp);
        thumb.setSize(Math.round(6 * dp), Math.round(48 * dp));
        handle = new ImageView(context);
        handle.setImageDrawable(thumb);
        LayoutParams handleParams = new LayoutParams(Math.round(24 * dp), LayoutParams.WRAP_CONTENT);
        handleParams.addRule(ALIGN_PARENT_END);
        addView(handle, handleParams);
        popup = new TextView(context);
        popup.setGravity(Gravity.CENTER);
        popup.setTextSize(24);
        LayoutParams popupParams = new LayoutParams(Math.round(56 * dp), Math.round(56 * dp));
        popupParams.addRule(ALIGN_PARENT_END);
        popupParams.setMarginEnd(Math.round(32 * dp));
        addView(popup, popupParams);
        setVisible(popup, false);
        track.setOnTouchListener((v, event) -> drag(event));
    }

    // The list comes from the layout, so the scroller's own views are brought above it.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        track.bringToFront();
        handle.bringToFront();
        popup.bringToFront();
        RecyclerView list = recyclerView(this);
        if (list != null) {
            list.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                int range = range(list);
                if (range > 0) {
                    handle.setY((float) y / range * (getHeight() - handle.getHeight()));
                }
            });
        }
    }

    private boolean drag(MotionEvent event) {
        RecyclerView list = recyclerView(this);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            setVisible(popup, false);
            return true;
        }
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return true;
        }
        float travel = Math.max(1, getHeight() - handle.getHeight());
        float fraction = Math.max(0f, Math.min(1f, (event.getY() - handle.getHeight() / 2f) / travel));
        handle.setY(fraction * travel);
        list.scrollTo(0, Math.round(fraction * Math.max(0, range(list))));
        RecyclerView.Adapter adapter = list.getAdapter();
        // The bubble text comes only from an adapter that implements OnPopupViewUpdate. The
        // library also accepts adapters that just return the text for a position.
        if (adapter instanceof OnPopupViewUpdate) {
            int position = Math.round(fraction * (adapter.getItemCount() - 1));
            ((OnPopupViewUpdate) adapter).onUpdate(position, popup);
            popup.setY(Math.max(0, handle.getY() + handle.getHeight() / 2f - popup.getHeight() / 2f));
            setVisible(popup, true);
        }
        return true;
    }

    // How far the list's laid-out content reaches past its height.
    private static int range(RecyclerView list) {
        int count = list.getChildCount();
        return count == 0 ? 0 : list.getChildAt(count - 1).getBottom() + list.getPaddingBottom() - list.getHeight();
    }

    public Drawable getHandleDrawable() {
        return handle.getDrawable();
    }

    public TextView getPopupTextView() {
        return popup;
    }

    /**
     * Always vertical. The library reads the direction from the layout and also handles horizontal
     * lists.
     */
    public ScrollDirection getFastScrollDirection() {
        return ScrollDirection.VERTICAL;
    }

    /** Shows or hides a view. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public static View handleImageView(RecyclerViewFastScroller scroller) {
        return scroller.handle;
    }

    public static View trackView(RecyclerViewFastScroller scroller) {
        return scroller.track;
    }

    /** The wrapped list. */
    public static RecyclerView recyclerView(RecyclerViewFastScroller scroller) {
        for (int i = 0; i < scroller.getChildCount(); i++) {
            if (scroller.getChildAt(i) instanceof RecyclerView list) {
                return list;
            }
        }
        return null;
    }
}
