// Stand-in for Play services' default availability checker (not served here): Play services are always missing.
package availability;

import android.content.Context;

public final class DefaultAvailability implements AvailabilityChecker {
    public static final DefaultAvailability INSTANCE = new DefaultAvailability();

    // 1 = service missing.
    @Override
    public int check(Context context, int minVersion) {
        return 1;
    }
}
