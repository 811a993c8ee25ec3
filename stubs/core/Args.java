// Stand-in for the Kotlin and Play-services null checks (not served here).
package core;

public final class Args {
    public static void checkNamed(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static <T> T checkNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
