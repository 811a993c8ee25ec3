// Stand-in for an AndroidX RecyclerView scroll listener (not served here), made by the fast scroller's lazy helper.
package k1;

import androidx.recyclerview.widget.RecyclerView;

public class y0_2 {
    public y0_2(int kind, Object owner) {
    }

    /** Nothing to follow here. */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
