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
        int kind = this.kind;
        long time = this.time;
        ScopedComponent owner = this.owner;
        switch (kind) {
            case 0:
                ((TimedComponent) owner).runAt(time);
                break;
            default:
                ScreenReporter reporter = (ScreenReporter) owner;
                ((AnalyticsCore) reporter.host).timeTracker().markTime(time);
                reporter.pending = null;
        }
    }

}
