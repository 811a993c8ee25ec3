// Stand-in for Material NavigationView (not served here): a scrolling list of the items of the menu that the layout names, reported to the item-selected listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import c6.ScrimInsetsFrameLayout;
import c6.NavigationMenuPresenter;

public class NavigationView extends ScrimInsetsFrameLayout {

    public NavigationMenuPresenter presenter;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        inflateMenu(context, menu, attrs);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        // The rows are built once, from visible top-level items only. Unlike Material's
        // NavigationView, it shows no submenus, group headers, header views or checked-item
        // highlight, and later menu changes are not redrawn.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(2 * pad);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // The listener's boolean result is ignored. Material uses it to decide whether the
            // item is shown as selected.
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        addView(scroll, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedValue value = new TypedValue();
        if (getBackground() == null
                && context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)) {
            setBackgroundColor(value.data);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Fills the menu from the menu resource the layout names as app:menu="@menu/...". */
    public static void inflateMenu(Context context, Menu menu, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i)) && attrs.getAttributeResourceValue(i, 0) != 0) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
                return;
            }
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
