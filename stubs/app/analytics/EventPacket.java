// Stand-in for the measurement user-property record.
package app.analytics;

public final class EventPacket {
    public String name;
    public Object value;

    public Object getValue() {
        return value;
    }
}
