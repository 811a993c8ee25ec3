// Stand-in for the ads library's load-timing metrics: timings are recorded nowhere.
package metrics;

public final class AdMetrics {
    public final Timer timer = new Timer();

    public static final class Timer {
        public void d(int event, long elapsedMs) {
        }

        public void e(int event, long elapsedMs, Object first, Object second, String detail) {
        }
    }
}
