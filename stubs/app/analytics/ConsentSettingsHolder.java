// Stand-in for the measurement consent store: no consent is ever granted; the instance id is kept in memory.
package app.analytics;

public final class ConsentSettingsHolder {
    public final StoredValue instanceIdPref = new StoredValue();
    private final SettingsState consent = new SettingsState();

    public SettingsState getConsent() {
        return consent;
    }

    public static final class StoredValue {
        public String value;

        public void setValue(String value) {
            this.value = value;
        }
    }
}
