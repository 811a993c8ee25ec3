// Stand-in for Play services' availability check (not served here).
package availability;

import android.content.Context;

public interface AvailabilityChecker {
    int check(Context context, int minVersion);
}
