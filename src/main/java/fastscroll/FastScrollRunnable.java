package fastscroll;

import androidx.appcompat.widget.n2_2;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

/**
 * Runs one of several actions on a {@link RecyclerViewFastScroller}, chosen by {@code mode}:
 * hiding the popup, repositioning the handle and popup, resetting the handle's scale,
 * or attaching the touch listeners.
 */
public final class FastScrollRunnable implements Runnable {
    public final RecyclerViewFastScroller scroller;
    public final int mode;

    public FastScrollRunnable(RecyclerViewFastScroller scroller, int mode) {
        this.mode = mode;
        this.scroller = scroller;
    }

    @Override
    public void run() {
        // Mode 0 hides the popup, 1 repositions, 2 resets the scale, and any other value attaches
        // the touch listeners.
        switch(mode) {
            case 0:
                RecyclerViewFastScroller.setVisible(scroller.getPopupTextView(), false);
                break;
            case 1:
                switch (scroller.getFastScrollDirection()) {
                    case HORIZONTAL:
                        RecyclerViewFastScroller.handleImageView(scroller).setY(0);
                        // Puts the popup directly above the track view: with the track at Y 200 and a
                        // popup 40 high, the popup sits at Y 160.
                        scroller.getPopupTextView().setY(RecyclerViewFastScroller.trackView(scroller).getY() - scroller.getPopupTextView().getHeight());
                        break;
                    case VERTICAL:
                        RecyclerViewFastScroller.handleImageView(scroller).setX(0);
                        // Same as above, but along X: the popup ends just left of the track view.
                        scroller.getPopupTextView().setX(RecyclerViewFastScroller.trackView(scroller).getX() - scroller.getPopupTextView().getWidth());
                        break;
                }
                scroller.onScrollListener.onScrolled(RecyclerViewFastScroller.recyclerView(scroller), 0, 0);
                break;
            case 2:
                RecyclerViewFastScroller.handleImageView(scroller).setScaleX(1f);
                RecyclerViewFastScroller.handleImageView(scroller).setScaleY(1f);
                break;
            default:
                // One listener instance is shared by both views.
                n2_2 touchListener = new n2_2(2, this);
                RecyclerViewFastScroller.handleImageView(scroller).setOnTouchListener(touchListener);
                RecyclerViewFastScroller.trackView(scroller).setOnTouchListener(touchListener);
                break;
        }
    }
}
