// Stand-in for the AppCompat ActionMenuPresenter (not served here): its callback, its menu and the submenu opened last.
package androidx.appcompat.widget;

import menu.MenuPresenterCallback;

public class ActionMenuPresenter {

    public MenuPresenterCallback callback;
    /** The menu presented. */
    public Object menu;
    /** The id of the submenu item opened last. */
    public int openSubMenuId;

    /** This stand-in shows no overflow popup. */
    public boolean isOverflowMenuShowing() {
        // Always false, while AppCompat reports whether its overflow popup is open.
        return false;
    }
}
