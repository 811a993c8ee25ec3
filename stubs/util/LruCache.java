// Stand-in for Glide LruCache (not served here): keeps at most the given number of entries, dropping the least recently used.
package util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache {
    private final LinkedHashMap<Object, Object> entries;

    public LruCache(long maxSize) {
        entries = new LinkedHashMap<>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                // Counts entries; Glide weighs each entry by its getSize.
                return size() > maxSize;
            }
        };
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public Object put(Object key, Object value) {
        return entries.put(key, value);
    }
}
