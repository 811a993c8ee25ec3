// Stand-in for the measurement per-app config store: holds no configs.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public final class EventConfigs {
    public final Map<String, Object> cache = new HashMap<>();

    public boolean hasConfig(String packageName) {
        return cache.containsKey(packageName);
    }
}
