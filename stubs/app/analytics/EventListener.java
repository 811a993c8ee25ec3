// Stand-in for the measurement event-listener interface.
package app.analytics;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String name, Bundle params);
}
