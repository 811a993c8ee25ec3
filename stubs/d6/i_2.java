// Stand-in for Material NavigationBarView.OnItemSelectedListener (not served here).
package d6;

import android.view.MenuItem;

public interface i_2 {
    boolean onNavigationItemSelected(MenuItem item);
}
