// Stand-in for AndroidX core Insets (not served here): the empty insets.
package a0;

public final class Insets {

    public static final Insets NONE = new Insets();

    private Insets() {
    }
}
