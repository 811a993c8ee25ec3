// Stand-in for the AppCompat menu builder (not served here): only passed to MenuCallback.
package app.menu;

public class MenuModel {
}
