// Stand-in for Glide's GroupedLinkedMap (not served here, under the name the code uses): values grouped by key, the least recently used group giving up its values first.
package com.google.android.gms.internal.measurement;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class l3_2 {
    private final LinkedHashMap<Object, ArrayDeque<Object>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public l3_2(int kind) {
    }

    /** Takes one value stored under the key, or null. */
    public Object b(Object key) {
        ArrayDeque<Object> group = groups.get(key);
        return group == null ? null : group.pollLast();
    }

    /** Stores a value under the key. */
    public void f(Object key, Object value) {
        groups.computeIfAbsent(key, k -> new ArrayDeque<>()).addLast(value);
    }

    /** Takes a value from the least recently used group, or null. */
    public Object g() {
        for (Iterator<ArrayDeque<Object>> it = groups.values().iterator(); it.hasNext(); ) {
            ArrayDeque<Object> group = it.next();
            Object value = group.pollLast();
            if (group.isEmpty()) {
                it.remove();
            }
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("GroupedLinkedMap( ");
        for (Map.Entry<Object, ArrayDeque<Object>> entry : groups.entrySet()) {
            text.append('{').append(entry.getKey()).append(':').append(entry.getValue().size()).append("}, ");
        }
        return text.append(" )").toString();
    }
}
