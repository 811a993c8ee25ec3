// Stand-in for Material's navigation bar view internals (not served here): the selection listener it hands items to.
package app.navigation;

public class NavigationPanel {
    public static final int DEFAULT_STATE = -1;
    public Object selectionListener;
}
