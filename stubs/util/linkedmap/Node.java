// Stand-in for arch-core SafeIterableMap.Entry (not served here): a doubly linked map entry.
package util.linkedmap;

import java.util.Map;
import java.util.Objects;

/**
 * Doubly linked map entry with fixed key and value, linked through next and prev; setValue always
 * throws.
 */
public class Node implements Map.Entry<Object, Object> {
    public final Object key;
    public final Object value;
    public Node next;
    public Node prev;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Node node && key.equals(node.key) && Objects.equals(value, node.value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
