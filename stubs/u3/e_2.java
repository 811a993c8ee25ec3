// Stand-in for the data-transport clean-up function: deletes the events older than the cutoff and counts them.
package u3;

import android.database.sqlite.SQLiteDatabase;

public final class e_2 implements i_2 {
    private final long cutoff;

    public e_2(k_2 store, long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public Object a(Object db) {
        return ((SQLiteDatabase) db).delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
