package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public SpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(
            Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state)
    {

        // These are fixed 20-pixel gutters. With spanCount 2, items 0 and 1 get 20 on top and
        // later items get 0.
        outRect.left = 20;
        outRect.right = 20;
        outRect.bottom = 20;

        RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolder(view);
        // A view without a holder gives NO_POSITION (-1), so it gets a top margin whenever
        // spanCount is 0 or more.
        int position = viewHolder != null ? viewHolder.getAdapterPosition() : RecyclerView.NO_POSITION;

        // Only the first row, the items before spanCount, gets a top margin
        if(position < spanCount)
            outRect.top = 20;
        else
            outRect.top = 0;
    }
}
