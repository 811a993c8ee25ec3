// Stand-in for Material BottomNavigationView (not served here): the items of the menu that the layout names, shown as icon buttons and reported to the selected listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ActionMenuView;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;


public class BottomNavigationView extends FrameLayout {

    // The framework's menu bar redraws an item whose icon the code changes.
    private final ActionMenuView bar;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ActionMenuView(context);
        Menu menu = bar.getMenu();
        NavigationView.inflateMenu(context, menu, attrs);
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // No item is marked checked when the listener returns true, unlike Material, where true
        // shows the item as selected.
        bar.setOnMenuItemClickListener(item -> listener != null && listener.onNavigationItemSelected(item));
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public Menu getMenu() {
        return bar.getMenu();
    }

    public void setOnItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
