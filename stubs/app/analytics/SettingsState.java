// Stand-in for the measurement consent settings: nothing is granted here.
package app.analytics;

public final class SettingsState {
    public boolean isGranted(ConsentType type) {
        return false;
    }
}
