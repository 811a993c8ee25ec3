// Stand-in for a Room database (not served here): owns its invalidation tracker.
package database;

public class RoomDatabase {
    public InvalidationTracker invalidationTracker = new InvalidationTracker();
}
