// Stand-in for the AppCompat ActionMenuPresenter (not served here), kept under the short names its callers use.
package androidx.appcompat.widget;

import menu.MenuPresenterCallback;

public class n_2 {

    /** The presenter callback. */
    public MenuPresenterCallback v;
    /** The menu presented. */
    public Object t;
    /** The id of the submenu item opened last. */
    public int P;

    /** isOverflowMenuShowing: this stand-in shows no overflow popup. */
    public boolean g() {
        return false;
    }
}
