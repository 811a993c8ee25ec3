// Stand-in for the measurement local database: there is none, so opening it fails.
package app.analytics;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public final class EventDatabase {
    public Object container;
    public AppServices services;

    public SQLiteDatabase getDatabase() {
        throw new SQLiteException("No measurement database here");
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
