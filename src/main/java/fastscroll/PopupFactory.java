/*
 * Builds a new helper object on each call to a(), chosen by kind, and hands this factory to it.
 */
package fastscroll;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import k1.y0_2;

/**
 * Creates a helper object for the {@link RecyclerViewFastScroller}, chosen by {@code kind}.
 */
public final class PopupFactory extends u8.e_2 implements t8.a_2 {
    public final int kind;
    public final RecyclerViewFastScroller scroller;

    public PopupFactory(RecyclerViewFastScroller scroller, int kind) {
        super(0);
        this.kind = kind;
        this.scroller = scroller;
    }

    @Override
    public final Object a() {
        // 0 yields a y0_2 built with 3; any other value, for example 1, yields a
        // BackgroundEntryAdapter.
        switch (kind) {
            case 0:
                return new y0_2(3, this);
            default:
                return new BackgroundEntryAdapter(this);
        }
    }
}
