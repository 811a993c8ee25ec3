// Stand-in for a timed measurement component (despite its name, not a list decoration): nothing runs at the time.
package app.analytics;

public class GridSpacingDecoration extends ScopedComponent {
    public void runAt(long time) {
    }
}
