/*
 * Stateless singleton supplier that returns a String flag value. INSTANCE is created in the static
 * initializer when the class first loads.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.w6_2;

public final class StringFlagSecond implements FlagSupplier {
    public static final  StringFlagSecond INSTANCE;

    static {
        INSTANCE = new StringFlagSecond();
    }

    @Override
    public final Object get() {
        ((w6_2) u6_2.s.a()).getClass();
        return (String) w6_2.e.b();
    }
}
