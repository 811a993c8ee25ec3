// Stand-in for arch-core SafeIterableMap.SupportRemove (not served here): told before an entry leaves the map.
package util.linkedmap;

public interface EntryRemovalListener {
    void onEntryRemoved(Node node);
}
