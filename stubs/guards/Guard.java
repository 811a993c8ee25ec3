// Stand-in for Glide's Preconditions (not served here).
package guards;

public final class Guard {
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
