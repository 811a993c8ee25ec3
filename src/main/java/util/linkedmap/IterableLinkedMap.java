/*
 * Keeps entries in insertion order as a doubly linked list of Node objects, tracked by head, tail
 * and size. Every iterator handed out is recorded in a WeakHashMap, and remove tells each live one
 * about the node before unlinking it. equals, hashCode and toString all walk the list through
 * iterator(), so each call also registers an iterator.
 */
package util.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap implements Iterable {
    public Node head;
    public Node tail;

    public int size = 0;
    // Live iterators, notified when an entry is removed.
    public final WeakHashMap iterators = new WeakHashMap();

    /**
     * Linear scan from head; returns null when no key matches.
     */
    public Node entryFor(final Object key) {
        Node next;
        for (next = head; next != null && !next.key.equals(key); next = next.next) {
        }
        return next;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IterableLinkedMap)) {
            return false;
        }
        final IterableLinkedMap iterableLinkedMap = (IterableLinkedMap) object;
        if (this.size != iterableLinkedMap.size) {
            return false;
        }
        final MapIterator mapIterator = (MapIterator) iterator();
        final MapIterator mapIterator2 = (MapIterator) iterableLinkedMap.iterator();
        // Entries are compared pairwise in order, so two maps holding the same entries in
        // different orders are unequal.
        while (mapIterator.hasNext() && mapIterator2.hasNext()) {
            final Map.Entry next = (Map.Entry) mapIterator.next();
            final Object entry = mapIterator2.next();
            if (next == null && entry != null || next != null && !next.equals(entry)) {
                return false;
            }
        }
        return !mapIterator.hasNext() && !mapIterator2.hasNext();
    }

    public Object remove(final Object key) {
        final Node node = this.entryFor(key);
        if (node == null) {
            return null;
        }
        --this.size;
        // Listeners run while the node is still linked, so they can read its neighbours before
        // those links change.
        if (!iterators.isEmpty()) {
            final Iterator iterator = iterators.keySet().iterator();
            while (iterator.hasNext()) {
                ((EntryRemovalListener) iterator.next()).onEntryRemoved(node);
            }
        }
        final Node prev = node.prev;
        final Node next = node.next;
        if (prev != null) {
            prev.next = next;
        } else {
            this.head = next;
        }
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        // Clearing the links detaches the removed node so it no longer points into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public final int hashCode() {
        final Iterator iterator = this.iterator();
        int n = 0;
        while (true) {
            if (!iterator.hasNext()) {
                return n;
            }
            // Summing element hashes makes the result independent of order: entries hashing to 3
            // and 4 give 7 either way.
            n += iterator.next().hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        final NodeIterator nodeIterator = new NodeIterator(this.head, tail, 0);
        // Weak keys let an iterator's entry vanish once the iterator is no longer referenced.
        this.iterators.put(nodeIterator, Boolean.FALSE);
        return nodeIterator;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        final Iterator iterator = iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            sb.append(iterator.next().toString());
            // The separator goes only between elements, so two entries print as "[a, b]" and an
            // empty map as "[]".
            if (!iterator.hasNext()) {
                continue;
            }
            sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
