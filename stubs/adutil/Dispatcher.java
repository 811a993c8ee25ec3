// Stand-in for the ads SDK's internal action dispatcher (only its type is used).
package adutil;

public final class Dispatcher {
}
