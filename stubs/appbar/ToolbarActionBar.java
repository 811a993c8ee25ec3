// Stand-in for AppCompat ToolbarActionBar (not served here): the toolbar views and the window callback its menu reports to.
package appbar;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import menu.MenuModel;

public class ToolbarActionBar {
    public DecorToolbar decorToolbar;
    public WindowCallback windowCallback;

    public static class DecorToolbar {
        public ToolbarViews toolbar;
    }

    // The toolbar as this role reads it: its menu view.
    public static class ToolbarViews {
        public ActionMenuView menuView;
    }

    public interface WindowCallback {
        boolean onPreparePanel(int featureId, View view, MenuModel menu);

        boolean onMenuOpened(int featureId, MenuModel menu);

        void onPanelClosed(int featureId, MenuModel menu);
    }
}
