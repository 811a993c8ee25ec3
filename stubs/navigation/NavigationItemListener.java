// Stand-in for Material NavigationView.OnNavigationItemSelectedListener (not served here).
package navigation;

import android.view.MenuItem;

public interface NavigationItemListener {
    boolean onNavigationItemSelected(MenuItem item);
}
