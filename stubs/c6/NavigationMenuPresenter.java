// Stand-in for Material's NavigationMenuPresenter (not served here): the header and menu views of a navigation view and their top padding.
package c6;

import android.view.View;
import android.view.ViewGroup;

public class NavigationMenuPresenter {
    public int topPadding;
    public ViewGroup headerLayout;
    public View menuView;
    public boolean behindStatusBar;
}
