// Stand-in for AndroidX FragmentStateAdapter (not served here): gives the ViewPager2 stand-in one fragment per page.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateAdapter {

    /** The activity's fragment manager and lifecycle; the pager stand-in hosts pages itself. */
    public FragmentStateAdapter(Object fragmentManager, Object lifecycle) {
    }

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
