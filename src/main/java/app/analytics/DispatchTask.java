/*
 * Deferred work item, shaped by its constructor, that either applies settings through an
 * EventRecorder or updates screens through a ScreenReporter. The kind field records which
 * constructor ran, and run() casts owner, arg1 and arg2 to match that kind.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.g9_2;

public final class DispatchTask implements Runnable {
    /**
     * Set to 0 by the settings constructor and to 1 by the screen constructor. Any value other
     * than 0 takes the screen branch.
     */
    public final int kind;
    public final HostedComponent owner;
    public final Object arg1;
    public final long time;
    public final boolean flag;
    public final Object arg2;

    public DispatchTask(EventRecorder recorder, SettingsState settings, long time, boolean flag, SettingsState otherSettings) {
        this.kind = 0;
        this.owner = recorder;
        this.arg1 = settings;
        this.time = time;
        this.flag = flag;
        this.arg2 = otherSettings;
    }

    public DispatchTask(ScreenReporter reporter, ScreenInfo screen, ScreenInfo otherScreen, long time, boolean flag) {
        this.kind = 1;
        this.owner = reporter;
        this.arg1 = screen;
        this.arg2 = otherScreen;
        this.time = time;
        this.flag = flag;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventRecorder recorder = (EventRecorder) this.owner;
                SettingsState settings = (SettingsState) this.arg1;
                recorder.applySettings(settings);
                // Applies the settings in place at the stored time, then compares them with arg2
                // only when compareSettingsFlag is enabled.
                EventRecorder.applySettingsAt(recorder, settings, this.time, false, this.flag);
                g9_2.c();
                if (((AnalyticsCore) recorder.host).config.isEnabled(null, MeasurementFlags.compareSettingsFlag)) {
                    EventRecorder.compareSettings(recorder, settings, (SettingsState) this.arg2);
                }
                break;
            default:
                ((ScreenReporter) this.owner).updateScreen((ScreenInfo) this.arg1, (ScreenInfo) this.arg2, this.time, this.flag, null);
        }
    }
}
