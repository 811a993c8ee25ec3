// Stand-in for AndroidX RecyclerView (not served here): makes and binds one holder per item, as a list or a grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Every item gets its own holder and child view, all measured and laid out in rows of span cells,
 * with no recycling, flinging or animation, unlike the library, which keeps only the visible items
 * and a pool of recycled ones.
 */
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final Rect offsets = new Rect();
    // Data changes noted by the adapter's notify calls, rebound at the next layout pass
    private boolean dataChanged;
    private final ArrayList<Integer> changedItems = new ArrayList<>();
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.attached.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        // The adapter is called right here, where the library creates and binds holders in its
        // next layout pass.
        bindAll();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /**
     * Ignored here; in the library it lets adapter changes skip a full relayout of the list.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    /**
     * Ignored, so nothing is animated here, while the library runs the given animator on item
     * changes.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setItemViewCacheSize(int size) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Brings the item's top into view. */
    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View item = holders.get(position).itemView;
        if (item.getTop() < getScrollY() || item.getBottom() > getScrollY() + getHeight()) {
            scrollTo(0, item.getTop());
        }
    }

    /**
     * Returns null for a view that is not an item here, where the library's getChildViewHolder
     * throws IllegalArgumentException.
     */
    public static ViewHolder getChildViewHolder(View view) {
        if (view.getParent() instanceof RecyclerView parent) {
            for (ViewHolder holder : parent.holders) {
                if (holder.itemView == view) {
                    return holder;
                }
            }
        }
        return null;
    }

    // Makes holders for new positions, rebinds the rest and drops the ones past the end.
    void bindAll() {
        dataChanged = false;
        changedItems.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            if (i < holders.size() && holders.get(i).viewType != type) {
                removeView(holders.remove(i).itemView);
            }
            if (i == holders.size() || holders.get(i).viewType != type) {
                ViewHolder holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holders.add(i, holder);
                addView(holder.itemView, i);
            }
            bind(i);
        }
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        requestLayout();
    }

    void bind(int position) {
        if (position >= 0 && position < holders.size()) {
            ViewHolder holder = holders.get(position);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
    }

    private int span() {
        // With no layout manager, items are laid out as a one-column list, where the library skips
        // layout and shows no items.
        return layoutManager instanceof GridLayoutManager grid ? Math.max(1, grid.spanCount) : 1;
    }

    private void offsetsOf(View child) {
        offsets.setEmpty();
        for (ItemDecoration decoration : decorations) {
            Rect one = new Rect();
            // The state is null here; the library always passes its non-null State.
            decoration.getItemOffsets(one, child, this, null);
            offsets.left += one.left;
            offsets.top += one.top;
            offsets.right += one.right;
            offsets.bottom += one.bottom;
        }
    }

    // As the real one: a notify only marks the data changed and requests a layout
    void markChanged(int position) {
        if (position == NO_POSITION) dataChanged = true;
        else changedItems.add(position);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dataChanged) {
            bindAll();
        } else if (!changedItems.isEmpty()) {
            for (int position : new ArrayList<>(changedItems)) bind(position);
            changedItems.clear();
        }
        int width = MeasureSpec.getSize(widthSpec);
        int span = span();
        int cell = (width - getPaddingLeft() - getPaddingRight()) / span;
        int total = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            offsetsOf(child);
            LayoutParams lp = child.getLayoutParams();
            int childWidth = Math.max(0, cell - offsets.left - offsets.right);
            int heightMode = lp.height >= 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED;
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), heightMode));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + offsets.top + offsets.bottom);
            if (i % span == span - 1 || i == getChildCount() - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(total, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = span();
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            offsetsOf(child);
            int left = getPaddingLeft() + (i % span) * cell + offsets.left;
            child.layout(left, top + offsets.top, left + child.getMeasuredWidth(),
                    top + offsets.top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + offsets.top + offsets.bottom);
            if (i % span == span - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    // Vertical drag scrolling within the laid-out content.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int range = 0;
            if (getChildCount() > 0) {
                range = Math.max(0, getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom() - getHeight());
            }
            int y = Math.round(getScrollY() + lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(range, y)));
            lastY = event.getY();
        }
        return true;
    }

    public abstract static class Adapter {

        final ArrayList<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public long getItemId(int position) {
            return NO_POSITION;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : attached) {
                view.markChanged(NO_POSITION);
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : attached) {
                view.markChanged(position);
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = NO_POSITION;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class ItemAnimator {
    }
}
