// Stand-in for the measurement event-parameter wrapper.
package app.analytics;

import android.os.Bundle;

public final class EventBundle {
    public final Bundle bundle;

    public EventBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
