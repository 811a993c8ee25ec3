// Stand-in for the measurement consent-type enum.
package app.analytics;

public enum ConsentType {
    ANALYTICS_STORAGE
}
