// Stand-in for a Play-services lambda holder with no behaviour.
package app.lifecycle;

public final class OptionalTask {
}
