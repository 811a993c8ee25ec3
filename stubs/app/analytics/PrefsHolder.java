// Stand-in for the measurement preferences: the instance id is kept in memory only.
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class PrefsHolder {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
}
