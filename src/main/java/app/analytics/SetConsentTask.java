package app.analytics;

import com.google.android.gms.internal.measurement.g9_2;

public final class SetConsentTask implements Runnable {
    public final SettingsState endTime;
    public final boolean owner;
    public final EventRecorder previous;
    public final SettingsState comparedSettings;
    public final long session;
    public final long startTime;

    public SetConsentTask(EventRecorder recorder, SettingsState settings, long j, long j2, boolean z, SettingsState otherSettings) {
        this.previous = recorder;
        this.endTime = settings;
        this.session = j;
        this.startTime = j2;
        this.owner = z;
        this.comparedSettings = otherSettings;
    }

    @Override
    public final void run() {
        EventRecorder recorder = this.previous;
        SettingsState settings = this.endTime;
        recorder.applySettings(settings);
        recorder.updateState(false, this.session);
        EventRecorder.applySettingsAt(this.previous, this.endTime, this.startTime, true, this.owner);
        g9_2.c();
        if (((AnalyticsCore) recorder.host).config.isEnabled(null, MeasurementFlags.compareSettingsFlag)) {
            EventRecorder.compareSettings(recorder, settings, this.comparedSettings);
        }
    }
}
