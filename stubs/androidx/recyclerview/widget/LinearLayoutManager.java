// Stand-in for AndroidX LinearLayoutManager (not served here): asks the RecyclerView stand-in for a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Orientation is ignored; the library also lays out horizontally.
     */
    public LinearLayoutManager(int orientation) {
    }

    public LinearLayoutManager(Context context) {
    }
}
