// Stand-in for the measurement service binder: the event service it hands calls to.
package app.analytics;

public final class EventDispatcher {
    public AppServices services;
}
