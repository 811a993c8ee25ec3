// Stand-in for AndroidX ViewPager2 (not served here): shows the current page's fragment and reports page changes.
package androidx.viewpager2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {

    /** The registered page-change callbacks, in {@code pageChangeCallbacks.callbacks}. */
    public final Callbacks pageChangeCallbacks = new Callbacks();
    /**
     * Never read, so pages cannot be swiped here whatever its value, unlike the library.
     */
    public boolean userInputEnabled = true;

    private FragmentStateAdapter adapter;
    private final SparseArray<View> pages = new SparseArray<>();
    private int current;
    private int offscreenLimit;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        current = 0;
        showPages();
        if (adapter != null && adapter.getItemCount() > 0) {
            // The first page is reported once laid out, as the library does.
            post(() -> pageChangeCallbacks.pageSelected(current));
        }
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOffscreenPageLimit(int limit) {
        // Values below 0 become 0 here, where the library throws IllegalArgumentException for
        // anything below 1 other than its default of -1.
        offscreenLimit = Math.max(0, limit);
        showPages();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        pageChangeCallbacks.callbacks.add(callback);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // The smooth-scroll flag is ignored, and the page switches at once.
        setCurrentItemInternal(item, smoothScroll);
    }

    public void setCurrentItemInternal(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        showPages();
        pageChangeCallbacks.pageSelected(item);
    }

    // Creates the pages within the offscreen limit of the current one and shows the current one.
    private void showPages() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        // Pages once made are never dropped, unlike the library.
        for (int i = Math.max(0, current - offscreenLimit); i <= Math.min(count - 1, current + offscreenLimit); i++) {
            if (pages.get(i) == null) {
                Fragment fragment = adapter.createFragment(i);
                View view = fragment.createView(activity(), this);
                if (view == null) {
                    view = new FrameLayout(getContext());
                }
                pages.put(i, view);
                addView(view);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setVisibility(pages.keyAt(i) == current ? VISIBLE : GONE);
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper wrapper) {
            context = wrapper.getBaseContext();
        }
        return (Activity) context;
    }

    public static final class Callbacks {

        public final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();

        void pageSelected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(position);
            }
        }
    }

    /** Told when a page becomes current. */
    public abstract static class OnPageChangeCallback {
        // Called with the position of the newly selected page.
        public void onPageSelected(int position) {
        }
    }
}
