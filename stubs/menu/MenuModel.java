// Stand-in for AppCompat MenuBuilder (not served here): the menu handed to menu callbacks.
package menu;

public class MenuModel {
    // No presenters are attached in this build, so there is nothing to close.
    public void close(boolean closeAllMenus) {
    }
}
