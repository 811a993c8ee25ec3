// Stand-in for Room's ObserverWrapper (not served here).
package database;

public class ObserverWrapper {
}
