/*
 * Runnable that carries a time value to a component when run, with kind choosing the action. Kind
 * 0 calls runAt on a TimedComponent. Any other kind marks the time on the ScreenReporter host's
 * time tracker and clears its pending field.
 */
package app.analytics;

public final class TimedTask implements Runnable {
    public final int kind;
    public final ScopedComponent owner;
    public final long time;

    public TimedTask(ScopedComponent owner, long time, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TimedComponent) this.owner).runAt(this.time);
                break;
            default:
                ScreenReporter reporter = (ScreenReporter) this.owner;
                ((AnalyticsCore) reporter.host).timeTracker().markTime(this.time);
                // Clearing pending after marking the time means a later report starts with nothing
                // pending.
                reporter.pending = null;
        }
    }

}
