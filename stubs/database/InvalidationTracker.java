// Stand-in for Room's InvalidationTracker (not served here): its observers by insertion order.
package database;

import util.linkedmap.IndexedLinkedMap;

public class InvalidationTracker {
    public final IndexedLinkedMap observerMap = new IndexedLinkedMap();
}
