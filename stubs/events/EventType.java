// Stand-in for a data-transport event message.
package events;

public class EventType {
}
