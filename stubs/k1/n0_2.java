// Stand-in for AndroidX RecyclerView.ItemDecoration (not served here), with getItemOffsets under its short name a.
package k1;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class n0_2 extends RecyclerView.ItemDecoration {

    public abstract void a(Rect outRect, View view, RecyclerView parent, c1_2 state);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view, parent, state instanceof c1_2 ? (c1_2) state : null);
    }
}
