// Stand-in for ViewPager2's accessibility provider (not served here): holds the pager it acts on.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageAwareAccessibilityProvider {
    public ViewPager2 pager;
}
