// Stand-in for the Play-services measurement string query: the stand-in client answers nothing, so the result is null.
package locale;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f1_2;

public final class LocaleManagerApi {
    public static String l(f1_2 client, e0_2 receiver, int selector, long timeoutMs) {
        return null;
    }
}
