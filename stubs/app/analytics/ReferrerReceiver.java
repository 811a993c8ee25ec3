// Stand-in for the install-referrer receiver: the measurement runtime it reports to.
package app.analytics;

public final class ReferrerReceiver {
    public AnalyticsCore container;
}
