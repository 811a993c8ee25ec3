// Stand-in for the analytics rules engine's value store (not served here): keeps values by key in memory.
package app.work2;

import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

public final class KeyedValueStore {
    private final Map<String, n_2> values = new HashMap<>();

    public void putValue(String key, n_2 value) {
        values.put(key, value);
    }
}
