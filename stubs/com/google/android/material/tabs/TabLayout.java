// Stand-in for Material TabLayout (not served here): a centred strip of dot tabs, one selected at a time, with selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Each tab is a bare white dot. Unlike Material's Tab, it has no text, icon or indicator line,
     * and the layout's tab mode, gravity and indicator attributes are not read.
     */
    public final class Tab {
        final View view = new View(getContext());

        Tab() {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            view.setBackground(dot);
            view.setAlpha(0.4f);
            view.setOnClickListener(v -> select());
        }

        public void select() {
            selectTab(this);
        }
    }

    public final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    /** Indicator spans the whole tab (read by the indicator helper). */
    public boolean tabIndicatorFullWidth;
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.setMargins(size / 2, 0, size / 2, 0);
        strip.addView(tab.view, lp);
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
    }

    public void selectTab(Tab tab) {
        Tab old = selected;
        selected = tab;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
            each.view.setAlpha(each == tab ? 1f : 0.4f);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            if (tab == old) {
                if (tab != null) {
                    listener.onTabReselected(tab);
                }
                continue;
            }
            if (old != null) {
                listener.onTabUnselected(old);
            }
            if (tab != null) {
                listener.onTabSelected(tab);
            }
        }
    }

    /** A tab view whose content size sets the indicator. */
    public static class TabView extends LinearLayout {
        public TabView(Context context) {
            super(context);
        }

        public TabView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public int getContentWidth() {
            return getWidth() - getPaddingLeft() - getPaddingRight();
        }

        public int getContentHeight() {
            return getHeight() - getPaddingTop() - getPaddingBottom();
        }
    }
}
