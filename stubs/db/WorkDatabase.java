// Stand-in for WorkManager's Room database (not served here).
package db;

public class WorkDatabase {
}
