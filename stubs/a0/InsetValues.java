// Stand-in for AndroidX core Insets (not served here): the empty insets.
package a0;

public final class InsetValues {

    public static final InsetValues EMPTY = new InsetValues();

    private InsetValues() {
    }
}
