// Stand-in for the Play-services null check.
package work;

import java.util.Objects;

public final class TypeChecks {
    public static Object check(Object value) {
        return Objects.requireNonNull(value);
    }
}
