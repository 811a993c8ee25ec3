// Stand-in for Room's InvalidationTracker.Observer (not served here).
package database;

public class Observer {
}
