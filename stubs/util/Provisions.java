// Stand-in for the dependency-injection check that a provided value is not null.
package util;

public final class Provisions {
    public static Object check(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
