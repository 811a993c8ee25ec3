// Stand-in for AppCompat MenuPresenter.Callback (not served here): told when a menu closes or a submenu opens.
package menu;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
