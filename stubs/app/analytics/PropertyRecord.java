// Stand-in for the measurement conditional user-property record.
package app.analytics;

public final class PropertyRecord {
    public EventPacket property;
}
