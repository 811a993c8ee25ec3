/*
 * Adds a HashMap from key to node, so lookups and removals find a node directly instead of
 * scanning the list.
 */
package util.linkedmap;

import java.util.HashMap;

public final class IndexedLinkedMap extends IterableLinkedMap {
    // Hash index over the linked entries for direct lookup by key.
    public final HashMap index = new HashMap();

    @Override
    public final Node entryFor(final Object key) {
        return (Node) this.index.get(key);
    }

    @Override
    public final Object remove(final Object key) {
        final Object removed = super.remove(key);
        // This runs after super.remove, which locates the node through entryFor and so still needs
        // this index entry.
        this.index.remove(key);
        return removed;
    }

    public final Object put(final Object key, final Object value) {
        Node existing = entryFor(key);
        // An existing key keeps its old value, which is returned; only a new key is appended, and
        // that returns null.
        if (existing != null) {
            return existing.value;
        }
        Node newNode = new Node(key, value);
        this.size++;
        Node last = this.tail;
        if (last == null) {
            this.head = newNode;
        } else {
            last.next = newNode;
            newNode.prev = last;
        }
        this.tail = newNode;
        this.index.put(key, newNode);
        return null;
    }
}
