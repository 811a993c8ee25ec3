// Stand-in for a timed measurement component: nothing runs at the time.
package app.analytics;

public class TimedComponent extends ScopedComponent {
    public void runAt(long time) {
    }
}
