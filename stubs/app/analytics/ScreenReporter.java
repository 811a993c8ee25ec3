// Stand-in for the measurement screen tracker: screens are not recorded.
package app.analytics;

import android.os.Bundle;

public class ScreenReporter extends ScopedComponent {
    public ScreenInfo pending;

    public void updateScreen(ScreenInfo screen, ScreenInfo previous, long time, boolean fromUser, Bundle params) {
    }
}
