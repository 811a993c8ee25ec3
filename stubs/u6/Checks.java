// Stand-in for the Play-services null check.
package u6;

import java.util.Objects;

public final class Checks {
    public static Object checkNotNull(Object value) {
        return Objects.requireNonNull(value);
    }
}
