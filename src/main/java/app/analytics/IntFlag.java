/*
 * Stateless singleton supplier that returns a Long flag value narrowed to int, so values outside
 * the int range lose their high bits.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.w6_2;

public final class IntFlag implements FlagSupplier {
    public static final IntFlag INSTANCE = new IntFlag();

    @Override
    public final Object get() {
        ((w6_2) u6_2.s.a()).getClass();
        return (int) ((Long) w6_2.A.b()).longValue();
    }
}
