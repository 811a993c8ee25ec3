// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (not served here).
package database;

public interface AdapterFactory {
    SupportSQLiteOpenHelper create(AdapterConfig config);
}
