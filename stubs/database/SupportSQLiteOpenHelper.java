// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (not served here).
package database;

public interface SupportSQLiteOpenHelper {
}
