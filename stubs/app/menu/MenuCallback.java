// Stand-in for the AppCompat menu builder callback (not served here): mode change and item selection.
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onModeChange(MenuModel menu);

    boolean onItemSelected(MenuModel menu, MenuItem item);
}
