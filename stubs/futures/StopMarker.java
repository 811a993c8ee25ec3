// Stand-in for the AbstractFuture cancellation marker (not served here).
package futures;

public final class StopMarker {
}
