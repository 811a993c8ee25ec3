// Stand-in for Kotlin's Intrinsics null checks (not served here): a null value throws, naming it.
package checks;

public final class Intrinsics {
    private Intrinsics() {
    }

    /**
     * Both checks take the name before the value, the reverse of Kotlin's argument order.
     */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
