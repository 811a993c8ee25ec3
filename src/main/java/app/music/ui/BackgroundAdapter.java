/*
 * Feeds a RecyclerView of background choices held as strings in items, one per position, each row
 * showing its 1-based number and an image posted through the owning BackgroundSelectionActivity as
 * an ImageLoadTask. isGrid picks one of two row layouts. Each BackgroundViewHolder created here
 * keeps a reference to this adapter, through which it and ImageLoadTask reach the activity and the
 * items.
 */
package app.music.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;


import my.app.mixoomy.BackgroundSelectionActivity;
import my.app.mixoomy.R;

public final class BackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Held weakly so the adapter does not keep the activity alive; the holder and ImageLoadTask
     * reach the activity through get().
     */
    public final WeakReference<BackgroundSelectionActivity> contextRef;
    public final List<String> items;
    public final boolean isGrid;

    public BackgroundAdapter(Context context, ArrayList<String> list, boolean grid) {

        // The cast requires the context to be a BackgroundSelectionActivity; any other Context
        // throws ClassCastException here.
        contextRef = new WeakReference<>((BackgroundSelectionActivity) context);
        // Keeps the caller's list itself, so later changes to it show up in getItemCount and in
        // image loads.
        this.items = list;
        isGrid = grid;
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position is its own view type, so RecyclerView only reuses a row for the position
        // it was created for.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView recyclerView, final int viewType) {

        View view;
        // True uses gridview_item_background, false uses gridview_item_mp_background; both layouts
        // must contain the ids the holder looks up.
        if (isGrid) {
            view = LayoutInflater.from(recyclerView.getContext())
                    .inflate(R.layout.gridview_item_background, recyclerView, false);
        } else {
            view = LayoutInflater.from(recyclerView.getContext())
                    .inflate(R.layout.gridview_item_mp_background, recyclerView, false);
        }
        return new BackgroundViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        final BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) viewHolder;
        // Stored so the holder's click handlers know which background they stand for. Positions 0
        // to 9 load their item as a resource id (mode 0); later positions load it as a file path
        // (mode 1).
        backgroundViewHolder.position = position;

        // When the bind is already on the UI thread, runOnUiThread runs the task immediately rather
        // than queuing it.
        if (position < 10)
            contextRef.get().runOnUiThread(new ImageLoadTask(this, position, backgroundViewHolder, 0));
        else
            contextRef.get().runOnUiThread(new ImageLoadTask(this, position, backgroundViewHolder, 1));

        // Shown numbers start at 1, so position 0 displays "1".
        String text = String.valueOf(position + 1);
        backgroundViewHolder.numberText.setText(text);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }
}
