// Stand-in for the measurement screen record.
package app.analytics;

public final class ScreenInfo {
}
