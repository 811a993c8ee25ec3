// Stand-in for Material TabLayoutMediator (not served here): one tab per pager page, kept on the current page.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import app.work2.ProviderHolder;

public final class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final ProviderHolder strategy;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, ProviderHolder strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    // Makes the tabs, names each through the strategy, then follows page changes.
    public void attach() {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        List<TabLayout.Tab> tabs = new ArrayList<>();
        tabLayout.removeAllTabs();
        for (int i = 0; i < viewPager.getAdapter().getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
            tabs.add(tab);
        }
        // Only the pager drives the tabs. Unlike Material's mediator, tapping a dot does not
        // change the page, and adapter data changes do not rebuild the tabs.
        ViewPager2.OnPageChangeCallback follower = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < tabs.size()) {
                    tabLayout.selectTab(tabs.get(position));
                }
            }
        };
        follower.onPageSelected(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(follower);
    }
}
