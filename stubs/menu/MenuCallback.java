// Stand-in for AppCompat MenuBuilder.Callback (not served here): told of item picks and mode changes.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
