// Stand-in for the measurement event logger: events, properties and consent changes record nothing.
package app.analytics;

import android.os.Bundle;

public class EventRecorder extends HostedComponent {
    public static void applySettingsAt(EventRecorder recorder, SettingsState settings, long time, boolean restart, boolean fromUser) {
    }

    public static void compareSettings(EventRecorder recorder, SettingsState settings, SettingsState other) {
    }

    public void logEvent(String origin, String name, Bundle params, boolean fromUser, boolean checkOrigin, long time) {
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
    }

    public void setUserProperty(long time, Object value, String origin, String name) {
    }

    public void applySettings(SettingsState settings) {
    }

    public void updateState(boolean enabled, long session) {
    }
}
