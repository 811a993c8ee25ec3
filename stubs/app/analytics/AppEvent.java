// Stand-in for the measurement event record: name, parameters, origin and time.
package app.analytics;

public final class AppEvent {
    public final String name;
    public final EventBundle params;
    public final String origin;
    public final long timestamp;

    public AppEvent(String name, EventBundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + params.bundle;
    }
}
