// Stand-in for AndroidX GridLayoutManager (not served here): asks the RecyclerView stand-in for a grid of spanCount columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {

    final int spanCount;

    public GridLayoutManager(int spanCount) {
        super(RecyclerView.VERTICAL);
        // Any count is kept; the library throws below 1.
        this.spanCount = spanCount;
    }
}
