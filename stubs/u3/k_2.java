// Stand-in for the data-transport event store over one SQLite database: runs functions in transactions.
package u3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Runs functions in a transaction committed only on normal return; C closes the cursor even when
 * the function throws.
 */
public final class k_2 implements c_2, d_2 {
    public static final l3.b_2 w = new l3.b_2();

    public final w3.b_2 s;
    public final Config u;
    private final SQLiteDatabase database;

    public k_2(SQLiteDatabase database, w3.b_2 clock, Config config) {
        this.database = database;
        s = clock;
        u = config;
    }

    public SQLiteDatabase a() {
        return database;
    }

    public Object s(i_2 function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.a(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object C(Cursor cursor, i_2 function) {
        try {
            return function.a(cursor);
        } finally {
            cursor.close();
        }
    }

    public static final class Config {
        // Largest age of a kept event, in ms.
        public final long d;

        public Config(long maxAgeMs) {
            d = maxAgeMs;
        }
    }
}
