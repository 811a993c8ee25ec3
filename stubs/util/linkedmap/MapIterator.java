// Stand-in for arch-core SafeIterableMap.ListIterator (not served here): walks the entries and survives removals.
package util.linkedmap;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class MapIterator implements Iterator<Node>, EntryRemovalListener {
    private Node next;
    private Node end;

    protected MapIterator(Node start, Node end) {
        this.next = start;
        this.end = end;
    }

    protected abstract Node forward(Node node);

    protected abstract Node backward(Node node);

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Node next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        Node result = next;
        next = result == end ? null : forward(result);
        return result;
    }

    // Runs while the removed node still has its links, so the walk steps around it.
    @Override
    public void onEntryRemoved(Node node) {
        if (end == node && node == next) {
            next = null;
            end = null;
        }
        if (end == node) {
            end = backward(end);
        }
        if (next == node) {
            next = next == end ? null : forward(next);
        }
    }
}
