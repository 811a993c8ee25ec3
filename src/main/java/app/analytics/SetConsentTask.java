/*
 * Runnable that applies consent settings through an EventRecorder in a fixed order. It applies the
 * settings, updates the recorder state with the session value, applies the settings again at the
 * start time, and finally compares them with the earlier settings when compareSettingsFlag is
 * enabled.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.g9_2;

public final class SetConsentTask implements Runnable {
    public final SettingsState settings;
    public final boolean flag;
    public final EventRecorder recorder;
    public final SettingsState comparedSettings;
    public final long session;
    public final long startTime;

    public SetConsentTask(EventRecorder recorder, SettingsState settings, long session, long startTime, boolean flag, SettingsState otherSettings) {
        this.recorder = recorder;
        this.settings = settings;
        this.session = session;
        this.startTime = startTime;
        this.flag = flag;
        this.comparedSettings = otherSettings;
    }

    @Override
    public final void run() {
        recorder.applySettings(settings);
        recorder.updateState(false, this.session);
        // Unlike DispatchTask, passes true for the fourth argument and runs only after
        // updateState.
        EventRecorder.applySettingsAt(this.recorder, this.settings, this.startTime, true, this.flag);
        g9_2.c();
        if (((AnalyticsCore) recorder.host).config.isEnabled(null, MeasurementFlags.compareSettingsFlag)) {
            EventRecorder.compareSettings(recorder, settings, this.comparedSettings);
        }
    }
}
