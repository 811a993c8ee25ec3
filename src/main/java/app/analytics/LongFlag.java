/*
 * Stateless singleton supplier that returns a Long flag value as a boxed long, for ConfigFlag to
 * cache or return.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.w6_2;

public final class LongFlag implements FlagSupplier {
    public static final LongFlag INSTANCE = new LongFlag();

    @Override
    public final Object get() {
        ((w6_2) u6_2.s.a()).getClass();
        return ((Long) w6_2.v.b()).longValue();
    }
}
