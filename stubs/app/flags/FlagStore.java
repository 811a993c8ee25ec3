// Stand-in for the remote flag store: none is ever set up, so flags keep their defaults.
package app.flags;

public final class FlagStore {
    public static volatile FlagStore current;
}
