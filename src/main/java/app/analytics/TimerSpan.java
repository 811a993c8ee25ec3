/*
 * Named span that records its start on the monotonic elapsed-realtime clock when it is built.
 */
package app.analytics;

import android.os.SystemClock;

import app.time.DeviceClock;

public final class TimerSpan {
    public final String name;
    public final long startTime;

    public TimerSpan(UploadHandler handler, String name) {
        this.name = name;
        ((DeviceClock) handler.clock()).getClass();
        // Uses elapsedRealtime, so wall-clock changes do not affect durations measured from
        // startTime.
        this.startTime = SystemClock.elapsedRealtime();
    }
}
