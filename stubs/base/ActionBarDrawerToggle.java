// Stand-in for AppCompat ActionBarDrawerToggle (not served here): the toolbar's navigation button shows the drawer icon and opens or closes the start drawer.
package base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import drawer.DrawerArrowDrawable;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerArrowDrawable toggle;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        toggle = new DrawerArrowDrawable(activity);
        // The click ignores drawer lock modes, unlike AppCompat, which neither closes a drawer
        // locked open nor opens one locked closed.
        toolbar.setNavigationOnClickListener(v -> {
            if (isOpen()) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    private boolean isOpen() {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        return drawer != null && DrawerLayout.isDrawerOpen(drawer);
    }

    // Shows the icon for the drawer's current state.
    public void syncState() {
        toggle.setProgress(isOpen() ? 1f : 0f);
        toolbar.setNavigationIcon(toggle);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        toggle.setProgress(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        toggle.setProgress(0f);
    }
}
