// Stand-in for arch-core SafeIterableMap's ascending and descending iterators (not served here).
package util.linkedmap;

public final class NodeIterator extends MapIterator {
    // 0 walks from head to tail; any other value walks back from tail to head.
    private final int direction;

    public NodeIterator(Node start, Node end, int direction) {
        super(start, end);
        this.direction = direction;
    }

    @Override
    protected Node forward(Node node) {
        return direction == 0 ? node.next : node.prev;
    }

    @Override
    protected Node backward(Node node) {
        return direction == 0 ? node.prev : node.next;
    }
}
